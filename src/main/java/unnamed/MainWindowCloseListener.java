package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the main window signs out, as File > Exit and Sign Out does (the window's own close
 * operation does nothing).
 */
final class MainWindowCloseListener extends WindowAdapter {
	private MainWindow2 owner;


	MainWindowCloseListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void windowClosing(WindowEvent e) {
		// Fires on each close request, so a second click calls signOut again.
		this.owner.signOut();
	}
}
