package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cardio filter On button of Charts: redraws the chart with the filter applied.
 */
final class FilterOnListener implements ActionListener {
	private ChartConfigPanel owner;

	FilterOnListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	/**
	 * Identical body to FilterOffListener; neither listener reads the event.
	 */
	public void actionPerformed(ActionEvent e) {
		owner.refreshChart();
	}
}
