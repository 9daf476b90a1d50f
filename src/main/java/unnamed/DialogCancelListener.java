/*
 * Cancels the insert-workout dialog by clearing its selected item and then hiding it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes window and dialog to cancel inserting workout
 */
final class DialogCancelListener implements ActionListener {
	private InsertWorkoutDialog dialog;
	
	DialogCancelListener(InsertWorkoutDialog dialog) {
		this.dialog = dialog;
	}
	
	public final void actionPerformed(ActionEvent e) {
		// Null lets the code that opened the dialog tell a cancel apart from OK, which keeps the
		// selection.
		dialog.selectedItem = null;
		dialog.setVisible(false);
	}
}
