package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edit > Background Color > Custom Color: opens the colour chooser.
 */
final class CustomColorListener implements ActionListener {
	/**
	 * Window handed to the static handler on every action; set once by the constructor.
	 */
	private MainWindow2 owner;


	CustomColorListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The event itself is never read; only the owner window is passed on.
		MainWindow2.chooseCustomBackground(this.owner);
	}
}
