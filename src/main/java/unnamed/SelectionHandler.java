/*
 * Calls MealProgramDialog.loadSelectedProgram on every list selection change, including each
 * intermediate event fired while the selection is still adjusting.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionHandler implements ListSelectionListener
{
	private MealProgramDialog owner;
	
	SelectionHandler(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void valueChanged(ListSelectionEvent e)
	{
		MealProgramDialog.loadSelectedProgram(owner);
	}
}
