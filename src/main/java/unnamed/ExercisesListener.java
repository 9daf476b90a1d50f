package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edit > Exercises and Muscle Groups: opens the exercise editor.
 */
final class ExercisesListener implements ActionListener {
	/**
	 * Set once here; every action goes to this same window.
	 */
	private MainWindow2 owner;


	ExercisesListener(MainWindow2 f) {
		this.owner = f;
	}

	/**
	 * The event is ignored; every action opens the exercise editor.
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.openExerciseEditor();
	}
}
