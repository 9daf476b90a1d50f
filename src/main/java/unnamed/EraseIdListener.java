package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * File > Erase ID on This Computer: removes the stored account file.
 */
final class EraseIdListener implements ActionListener {
	private MainWindow2 owner;


	EraseIdListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Forwards to MainWindow2.eraseId with the window given at construction; the event is not
		// used.
		MainWindow2.eraseId(this.owner);
	}
}
