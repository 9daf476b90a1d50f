package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cardio filter Settings button of Charts: edits the filter and redraws the chart.
 */
final class SettingsListener implements ActionListener {
	private ChartConfigPanel owner;

	SettingsListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// The event is ignored; the static showCardioFilter opens the filter and redraws.
		ChartConfigPanel.showCardioFilter(owner);
	}
}
