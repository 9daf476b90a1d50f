package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Popup item Hide Grid, as the action box's Hide Grid.
 */
final class HideGridMenuListener implements ActionListener {
	private ChartConfigPanel owner;

	HideGridMenuListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// The flag is set before refreshChart, so the redraw runs with the grid hidden.
		owner.gridHidden = true;
		owner.refreshChart();
	}
}
