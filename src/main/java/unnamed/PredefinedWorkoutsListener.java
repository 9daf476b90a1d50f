package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edit > Predefined Workouts (Programs).
 */
final class PredefinedWorkoutsListener implements ActionListener {
	private MainWindow2 owner;


	PredefinedWorkoutsListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Static call with the owner; each menu activation calls it again, event details unused.
		MainWindow2.openPredefinedWorkouts(this.owner);
	}
}
