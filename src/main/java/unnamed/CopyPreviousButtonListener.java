package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The measurements tab's "Copy Previous" button: copies the last recorded measurements into the
 * day after confirmation.
 */
final class CopyPreviousButtonListener implements ActionListener {

	private BodyMeasurementPanel owner;

	CopyPreviousButtonListener(BodyMeasurementPanel owner) {
		this.owner = owner;
	}

	/**
	 * The event is not read. Both the confirmation and the copy happen inside the panel's static
	 * method.
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		BodyMeasurementPanel.copyPreviousMeasurements(owner);
	}
}
