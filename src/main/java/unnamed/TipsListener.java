package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Help > Tips For New Users: opens the tips dialog.
 */
final class TipsListener implements ActionListener {
	private MainWindow2 owner;


	TipsListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Help > Tips reuses the welcome dialog; the event itself is not read.
		this.owner.showWelcomeDialog();
	}
}
