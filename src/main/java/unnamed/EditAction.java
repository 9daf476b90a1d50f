/*
 * Relays an action event to the static MealProgramDialog.modifyProgram, passing the stored owner
 * dialog and not the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditAction implements ActionListener
{
	private MealProgramDialog owner;
	
	EditAction(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		MealProgramDialog.modifyProgram(owner);
	}
}
