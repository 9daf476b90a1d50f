package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Popup item Show Line Chart: selects that chart type, whose box listener redraws the chart.
 */
final class LineChartMenuListener implements ActionListener {
	private ChartConfigPanel owner;

	LineChartMenuListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// The text must match an item of chartTypeBox exactly; no redraw is called here.
		owner.chartTypeBox.setSelectedItem("Line");
	}
}
