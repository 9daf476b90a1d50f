package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edit > Copy: copies the selection of the journal.
 */
final class CopyListener implements ActionListener {
	private MainWindow2 owner;


	CopyListener(MainWindow2 f) {
		this.owner = f;
	}

	/**
	 * The event is ignored. Copying always acts on the owner's current selection.
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow2.copySelection(this.owner);
	}
}
