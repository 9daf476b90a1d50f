package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * "Copy Selected Rows" menu item of the weight training table.
 */
final class CopyTableRowsListener implements ActionListener
{
	private WorkoutProgramDialog owner;
	
	CopyTableRowsListener(WorkoutProgramDialog owner)
	{
		this.owner = owner;
	}
	
	/**
	 * Copies whatever rows are selected when the menu item fires. The event is unused.
	 */
	public final void actionPerformed(ActionEvent e)
	{
		owner.copySelectedRows();
	}
}
