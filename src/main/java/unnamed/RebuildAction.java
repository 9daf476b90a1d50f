/*
 * Relays an action event to the owning MealProgramDialog's deleteSelectedRows, without reading the
 * event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RebuildAction implements ActionListener
{
	private MealProgramDialog owner;
	
	RebuildAction(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		owner.deleteSelectedRows();
	}
}
