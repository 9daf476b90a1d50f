package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Start month box: rebuilds the start-day choices and the report.
 */
final class ReportStartMonthListener implements ActionListener {
	private ReportPanel owner;

	ReportStartMonthListener(ReportPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// The event is ignored; ReportPanel.startMonthChanged rebuilds the day choices and then
		// the report.
		ReportPanel.startMonthChanged(owner);
	}
}
