package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edit > Find: opens the journal's find dialog.
 */
final class FindListener implements ActionListener {
	private MainWindow2 owner;


	FindListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Static helper; the window is passed in rather than called on.
		MainWindow2.showFindDialog(this.owner);
	}
}
