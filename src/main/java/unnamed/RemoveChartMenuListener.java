package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Popup item Remove Chart.
 */
final class RemoveChartMenuListener implements ActionListener {
	private ChartConfigPanel owner;

	RemoveChartMenuListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	/**
	 * The event is ignored; owner.removeChart decides which chart goes.
	 */
	public void actionPerformed(ActionEvent e) {
		owner.removeChart();
	}
}
