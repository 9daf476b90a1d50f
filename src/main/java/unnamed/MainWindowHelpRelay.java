/*
 * Shows help via MainWindow2's static helper, passing the owning window, whenever an action event
 * from any source arrives.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainWindowHelpRelay implements ActionListener {
	private MainWindow2 owner;


	MainWindowHelpRelay(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow2.showHelp(this.owner);
	}
}
