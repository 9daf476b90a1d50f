package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Insert > Predefined Workout (Program).
 */
final class InsertWorkoutProgramListener implements ActionListener {
	private MainWindow2 owner;


	InsertWorkoutProgramListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Ignores the event and hands this window to the static workout program inserter.
		MainWindow2.insertWorkoutProgram(this.owner);
	}
}
