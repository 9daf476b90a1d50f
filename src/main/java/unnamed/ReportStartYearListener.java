package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Start year box: rebuilds the start-day choices and the report.
 */
final class ReportStartYearListener implements ActionListener {
	private ReportPanel owner;

	ReportStartYearListener(ReportPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// The event is ignored; ReportPanel.startYearChanged does the rebuilding.
		ReportPanel.startYearChanged(owner);
	}
}
