package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reports > Statistics: opens the statistics tab.
 */
final class StatisticsListener implements ActionListener {
	private MainWindow2 owner;


	StatisticsListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Opening the tab is the window's job; this listener only forwards the menu choice.
		this.owner.openStatistics();
	}
}
