package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Insert > Table Row.
 */
final class InsertTableRowListener implements ActionListener {
	private MainWindow2 owner;


	InsertTableRowListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The event is unused; the row is inserted through a static call on this window.
		MainWindow2.insertTableRow(this.owner);
	}
}
