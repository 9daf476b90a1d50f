package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Chart type box: enables the span field for moving averages and redraws the chart.
 */
final class ChartTypeListener implements ActionListener {
	private ChartConfigPanel owner;

	ChartTypeListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	/**
	 * The event is not read. The panel's static handler does all the work for this owner.
	 */
	public void actionPerformed(ActionEvent e) {
		ChartConfigPanel.chartTypeChanged(owner);
	}
}
