package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reports > Group Statistics: opens the group statistics tab.
 */
final class GroupStatisticsListener implements ActionListener {
	private MainWindow2 owner;


	GroupStatisticsListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The event is unused; the static opener receives the window that owns the menu.
		MainWindow2.openGroupStatistics(this.owner);
	}
}
