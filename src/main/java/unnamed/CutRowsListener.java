package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * "Cut Selected Rows" menu item of the weight training table.
 */
final class CutRowsListener implements ActionListener
{
	private WorkoutProgramDialog owner;
	
	CutRowsListener(WorkoutProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		// Unlike the main-window listeners, this calls an instance method on its dialog.
		owner.cutSelectedRows();
	}
}
