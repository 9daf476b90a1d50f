/*
 * Relays an action event to the owning MealProgramDialog's copySelectedRows, ignoring the event's
 * source and command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeclineAction implements ActionListener
{
	private MealProgramDialog owner;
	
	DeclineAction(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		owner.copySelectedRows();
	}
}
