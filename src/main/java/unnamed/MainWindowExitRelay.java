/*
 * Calls signOut on the owning MainWindow2 whenever an action event from any source reaches this
 * listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainWindowExitRelay implements ActionListener {
	private MainWindow2 owner;


	MainWindowExitRelay(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.signOut();
	}
}
