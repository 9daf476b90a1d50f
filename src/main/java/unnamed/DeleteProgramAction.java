package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delete button: deletes the selected meal program after confirmation.
 */
final class DeleteProgramAction implements ActionListener
{
	private MealProgramDialog owner;
	
	DeleteProgramAction(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		// Static call with the dialog as its argument; the event object is never read.
		MealProgramDialog.deleteProgram(owner);
	}
}
