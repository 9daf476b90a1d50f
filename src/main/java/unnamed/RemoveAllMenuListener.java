package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Popup item Remove All.
 */
final class RemoveAllMenuListener implements ActionListener {
	private ChartConfigPanel owner;

	RemoveAllMenuListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	/**
	 * The event is ignored; every action removes all of the owner's charts.
	 */
	public void actionPerformed(ActionEvent e) {
		owner.removeAllCharts();
	}
}
