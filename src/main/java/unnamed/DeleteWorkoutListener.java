package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edit > Delete > Workout Form.
 */
final class DeleteWorkoutListener implements ActionListener {
	private MainWindow2 owner;


	DeleteWorkoutListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The event is ignored; the window goes to the confirming handler in MainWindow2.
		MainWindow2.confirmDeleteWorkoutForm(this.owner);
	}
}
