package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edit > Background Color > Silver.
 */
final class SilverListener implements ActionListener {
	private MainWindow2 owner;


	SilverListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The window is passed to the static helper, which changes its background.
		MainWindow2.setSilverBackground(this.owner);
	}
}
