package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Popup item Show Moving Avg. I Chart: selects that chart type, whose box listener redraws the chart.
 */
final class MovingAvgIMenuListener implements ActionListener {
	private ChartConfigPanel owner;

	MovingAvgIMenuListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// Differs from the Moving Avg. II string only by the last letter; both must match the box
		// items.
		owner.chartTypeBox.setSelectedItem("Moving Avg. I");
	}
}
