/*
 * Forwards every action event from its source to the owning form's performAction, ignoring the
 * event's details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResultFormActionListener implements ActionListener {

	private final CardioWorkoutForm owner;

	ResultFormActionListener(CardioWorkoutForm r) {
		owner = r;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.performAction();
	}
}
