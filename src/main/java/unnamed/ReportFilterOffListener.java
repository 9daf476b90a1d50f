package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cardio filter Off button of the Raw Data tab.
 */
final class ReportFilterOffListener implements ActionListener {
	private ReportPanel owner;

	ReportFilterOffListener(ReportPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// The event is ignored; the state change happens in the static
		// ReportPanel.filterOffSelected.
		ReportPanel.filterOffSelected(owner);
	}
}
