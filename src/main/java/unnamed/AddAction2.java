/*
 * Relays an action event to MealProgramDialog.addProgram with the stored owner dialog, and does
 * not read the event's contents.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddAction2 implements ActionListener
{
	private MealProgramDialog owner;
	
	AddAction2(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		MealProgramDialog.addProgram(owner);
	}
}
