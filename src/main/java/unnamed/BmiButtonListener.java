package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The measurements tab's BMI button: opens the BMI calculator, which writes its result back
 * through the panel's setBmi.
 */
final class BmiButtonListener implements ActionListener {

	private BodyMeasurementPanel owner;

	BmiButtonListener(BodyMeasurementPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The event is dropped; only the owning panel goes to the static showBmiCalculator.
		BodyMeasurementPanel.showBmiCalculator(owner);
	}
}
