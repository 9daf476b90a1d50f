/*
 * Hides the insert-workout dialog without touching selectedItem, so the value recorded by the
 * list's mouse handler stays as the result.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the dialog, keeping the selected item
 */
final class DialogOkListener implements ActionListener {
	private InsertWorkoutDialog dialog;
	
	DialogOkListener(InsertWorkoutDialog dialog) {
		this.dialog = dialog;
	}
	
	public final void actionPerformed(ActionEvent e) {
		dialog.setVisible(false);
	}
}
