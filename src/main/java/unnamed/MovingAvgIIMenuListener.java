package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Popup item Show Moving Avg. II Chart: selects that chart type, whose box listener redraws the chart.
 */
final class MovingAvgIIMenuListener implements ActionListener {
	private ChartConfigPanel owner;

	MovingAvgIIMenuListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// Must equal an item of chartTypeBox exactly; a non-editable combo box ignores a value it
		// does not contain.
		owner.chartTypeBox.setSelectedItem("Moving Avg. II");
	}
}
