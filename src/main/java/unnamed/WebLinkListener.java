package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tools > Web Link Manager.
 */
final class WebLinkListener implements ActionListener {
	private MainWindow2 owner;


	WebLinkListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The static helper receives the window; the action event is not consulted.
		MainWindow2.openWebLinkManager(this.owner);
	}
}
