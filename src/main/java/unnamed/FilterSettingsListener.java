package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cardio filter settings button: edits the filter and rebuilds the report.
 */
final class FilterSettingsListener implements ActionListener {
	private ReportPanel owner;

	FilterSettingsListener(ReportPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// A static helper takes the panel, so the edit applies to this owner's report.
		ReportPanel.editCardioFilter(owner);
	}
}
