package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Close button of the Raw Data tab.
 */
final class ReportCloseListener implements ActionListener {
	private ReportPanel owner;

	ReportCloseListener(ReportPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// The event is ignored; all the work is in the static ReportPanel.closeReport.
		ReportPanel.closeReport(owner);
	}
}
