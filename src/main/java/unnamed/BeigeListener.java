package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edit > Background Color > Beige.
 */
final class BeigeListener implements ActionListener {
	private MainWindow2 owner;


	BeigeListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Static call given the owning window; the menu event itself is not used.
		MainWindow2.setBeigeBackground(this.owner);
	}
}
