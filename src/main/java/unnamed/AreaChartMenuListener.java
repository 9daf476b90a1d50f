package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Popup item Show Area Chart: selects that chart type, whose box listener redraws the chart.
 */
final class AreaChartMenuListener implements ActionListener {
	private ChartConfigPanel owner;

	AreaChartMenuListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// Must equal a chartTypeBox item exactly; an unknown string leaves a non-editable box
		// unchanged.
		owner.chartTypeBox.setSelectedItem("Area");
	}
}
