package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Popup item Show Grid, as the action box's Show Grid.
 */
final class ShowGridMenuListener implements ActionListener {
	private ChartConfigPanel owner;

	ShowGridMenuListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// Clearing the flag alone changes nothing on screen; refreshChart redraws so the grid
		// appears.
		owner.gridHidden = false;
		owner.refreshChart();
	}
}
