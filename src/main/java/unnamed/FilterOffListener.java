package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cardio filter Off button of Charts: redraws the chart without the filter.
 */
final class FilterOffListener implements ActionListener {
	private ChartConfigPanel owner;

	FilterOffListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	/**
	 * Same refreshChart call as the On button; the event is not read.
	 */
	public void actionPerformed(ActionEvent e) {
		owner.refreshChart();
	}
}
