/*
 * Relays an action event to the owning MealProgramDialog's printMealCard, ignoring the event's
 * source and command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshAction implements ActionListener
{
	private MealProgramDialog owner;
	
	RefreshAction(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		owner.printMealCard();
	}
}
