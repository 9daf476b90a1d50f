/*
 * Shows the about view through MainWindow2's static helper, passing the owning window, whenever
 * any action event arrives.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainWindowAboutRelay implements ActionListener {
	private MainWindow2 owner;


	MainWindowAboutRelay(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow2.showAbout(this.owner);
	}
}
