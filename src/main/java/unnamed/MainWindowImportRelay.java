/*
 * Hands any action event to the owning MainWindow2's import handler; the event object itself is
 * not passed on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainWindowImportRelay implements ActionListener {
	private MainWindow2 owner;


	MainWindowImportRelay(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.onImportAction();
	}
}
