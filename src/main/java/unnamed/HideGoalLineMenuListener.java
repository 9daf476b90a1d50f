package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Popup item Hide Goal Line.
 */
final class HideGoalLineMenuListener implements ActionListener {
	private ChartConfigPanel owner;

	HideGoalLineMenuListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// Set before the redraw, so the chart that follows is drawn without the line.
		owner.goalLineHidden = true;
		owner.refreshChart();
	}
}
