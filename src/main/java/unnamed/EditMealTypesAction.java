package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Add Meal Types button: opens the meal type list editor.
 */
final class EditMealTypesAction implements ActionListener
{
	private MealProgramDialog owner;
	
	EditMealTypesAction(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		// Static call with the dialog as its argument; the event object is never read.
		MealProgramDialog.editMealTypes(owner);
	}
}
