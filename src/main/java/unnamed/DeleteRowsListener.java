package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edit > Delete > Table Row(s).
 */
final class DeleteRowsListener implements ActionListener {
	private MainWindow2 owner;


	DeleteRowsListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The event is ignored; the window is passed to its static handler.
		MainWindow2.deleteTableRows(this.owner);
	}
}
