package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * View > Home Page: shows the home page (the athlete journal panel).
 */
final class HomePageListener implements ActionListener {
	private MainWindow2 owner;


	HomePageListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Shares its action with the toolbar's home button in HomeButtonListener.
		this.owner.showJournalPanel();
	}
}
