/*
 * Opens the journal through the owning MainWindow2 whenever an action event from any source
 * reaches this listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class JournalActionRelay implements ActionListener {
	private MainWindow2 owner;


	JournalActionRelay(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.openJournal();
	}
}
