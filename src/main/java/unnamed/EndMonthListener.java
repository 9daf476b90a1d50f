package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * End month box: rebuilds the end-day choices and the report.
 */
final class EndMonthListener implements ActionListener {
	private ReportPanel owner;

	EndMonthListener(ReportPanel owner) {
		this.owner = owner;
	}

	/**
	 * Forwards to the panel's static handler with the panel given at construction; the event is
	 * not used.
	 */
	public void actionPerformed(ActionEvent e) {
		ReportPanel.endMonthChanged(owner);
	}
}
