/*
 * Action listener that calls populateLists on the stored WorkoutInputDialog each time its source
 * fires an action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WorkoutInputActionRelay implements ActionListener
{
	WorkoutInputActionRelay(WorkoutInputDialog dialog)
	{
		this.dialog=dialog;
	}
	public final void actionPerformed(ActionEvent e) {dialog.populateLists();}
	private WorkoutInputDialog dialog;
}
