/*
 * Relays an action event to the static MealProgramDialog.newProgram, passing the stored owner
 * dialog instead of the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveAction implements ActionListener
{
	private MealProgramDialog owner;
	
	RemoveAction(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		MealProgramDialog.newProgram(owner);
	}
}
