package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the home page (the athlete journal panel) when the toolbar's home button is pressed.
 */
final class HomeButtonListener implements ActionListener {
	private MainWindow2 owner;


	HomeButtonListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Same action as View > Home Page; both call showJournalPanel on the window.
		this.owner.showJournalPanel();
	}
}
