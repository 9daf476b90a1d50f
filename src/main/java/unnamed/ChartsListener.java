package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reports > Charts: opens the charts tab.
 */
final class ChartsListener implements ActionListener {
	private MainWindow2 owner;


	ChartsListener(MainWindow2 f) {
		this.owner = f;
	}

	/**
	 * The event is ignored, so every action opens the charts tab.
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.openCharts();
	}
}
