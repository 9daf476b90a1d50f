package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * "Print Table..." menu item: prints the meal table.
 */
final class PrintTableAction implements ActionListener
{
	private MealProgramDialog owner;
	
	PrintTableAction(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	/**
	 * A new PrintJobRunner per click; both true flags go to printComponent unchanged.
	 */
	public final void actionPerformed(ActionEvent e)
	{
		(new PrintJobRunner()).printComponent(MealProgramDialog.getMealTable(owner), true, true);
	}
}
