package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * View > Navigation Window: shows the small calendar.
 */
final class NavigationListener implements ActionListener {
	private MainWindow2 owner;


	NavigationListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Instance call on the owner; a null owner throws NullPointerException here, not at
		// construction.
		this.owner.showSmallCalendar();
	}
}
