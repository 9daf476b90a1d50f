package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reports > Raw Data: opens the reports tab.
 */
final class RawDataListener implements ActionListener {
	private MainWindow2 owner;


	RawDataListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Instance call on the owner; the event is not consulted.
		this.owner.openReports();
	}
}
