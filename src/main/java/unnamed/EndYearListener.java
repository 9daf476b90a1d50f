package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * End year box: rebuilds the end-day choices and the report.
 */
final class EndYearListener implements ActionListener {
	private ReportPanel owner;

	EndYearListener(ReportPanel owner) {
		this.owner = owner;
	}

	/**
	 * Forwards to ReportPanel.endYearChanged with the panel given at construction; the event is
	 * not used.
	 */
	public void actionPerformed(ActionEvent e) {
		ReportPanel.endYearChanged(owner);
	}
}
