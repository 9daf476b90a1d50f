/*
 * Relays any button action to the owning MealProgramDialog's cutSelectedRows and ignores the
 * event's details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AcceptAction implements ActionListener
{
	private MealProgramDialog owner;
	
	AcceptAction(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		owner.cutSelectedRows();
	}
}
