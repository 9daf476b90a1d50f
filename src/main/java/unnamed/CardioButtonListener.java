/*
 * Adds a cardio workout through the owner's journal tabs whenever the cardiovascular button is
 * pressed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Respond to cardiovascular button press.
 */
final class CardioButtonListener implements ActionListener {
	private WorkoutTypePanel panel = null;

	/**
	 * Constructor.
	 */
	CardioButtonListener(WorkoutTypePanel p) {
		panel = p;
	}

	/*
	 * Respond.
	 */
	public final void actionPerformed(ActionEvent evt) {

		// Owner and journalTabs are read at click time.
		panel.owner.journalTabs.addCardioWorkout();
	}
}
