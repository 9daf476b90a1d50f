package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Popup item Show Goal Line.
 */
final class ShowGoalLineMenuListener implements ActionListener {
	private ChartConfigPanel owner;

	ShowGoalLineMenuListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// The flag is cleared before the refresh, so the redraw includes the goal line.
		owner.goalLineHidden = false;
		owner.refreshChart();
	}
}
