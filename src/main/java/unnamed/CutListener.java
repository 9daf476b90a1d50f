package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edit > Cut: cuts the selection of the journal.
 */
final class CutListener implements ActionListener {
	private MainWindow2 owner;


	CutListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The event's source and command are ignored; only the window is passed on.
		MainWindow2.cutSelection(this.owner);
	}
}
