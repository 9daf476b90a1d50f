package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Date range box: saves the choice, enables the date fields for "Range Below" and rebuilds the report.
 */
final class RangeBoxListener implements ActionListener {
	private ReportPanel owner;

	RangeBoxListener(ReportPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// Runs on any action from the box, including selections set by code.
		ReportPanel.rangeChanged(owner);
	}
}
