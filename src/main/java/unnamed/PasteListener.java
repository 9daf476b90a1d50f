package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edit > Paste: pastes into the journal.
 */
final class PasteListener implements ActionListener {
	private MainWindow2 owner;


	PasteListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The paste target is chosen inside pasteSelection; the event source plays no part.
		MainWindow2.pasteSelection(this.owner);
	}
}
