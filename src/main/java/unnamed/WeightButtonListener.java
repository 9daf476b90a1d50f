/*
 * Adds a weight-training workout through the owner's journal tabs whenever the weight button is
 * pressed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Respond to weight-training button press.
 */
final class WeightButtonListener implements ActionListener {
	private WorkoutTypePanel panel = null;

	/**
	 * Constructor.
	 */
	WeightButtonListener(WorkoutTypePanel p) {
		panel = p;
	}

	/*
	 * Respond.
	 */
	public final void actionPerformed(ActionEvent evt) {

		// Owner and journalTabs are read at click time.
		panel.owner.journalTabs.addWeightTrainingWorkout();
	}
}
