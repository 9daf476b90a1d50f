package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Popup item Add Chart.
 */
final class AddChartMenuListener implements ActionListener {
	private ChartConfigPanel owner;

	AddChartMenuListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// Ignores the event; each click calls the owner's addChart once.
		owner.addChart();
	}
}
