package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cardio filter On button of the Raw Data tab.
 */
final class ReportFilterOnListener implements ActionListener {
	private ReportPanel owner;

	ReportFilterOnListener(ReportPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// The event is ignored; the state change happens in the static
		// ReportPanel.filterOnSelected.
		ReportPanel.filterOnSelected(owner);
	}
}
