/*
 * Opens the export dialog via MainWindow2's static helper, passing the owning window, whenever any
 * action event arrives.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainWindowExportRelay implements ActionListener {
	private MainWindow2 owner;


	MainWindowExportRelay(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow2.showExportDialog(this.owner);
	}
}
