package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edit > Background Color > Light Blue.
 */
final class LightBlueListener implements ActionListener {
	private MainWindow2 owner;


	LightBlueListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The blue background is set through a static call on this window; the event is ignored.
		MainWindow2.setLightBlueBackground(this.owner);
	}
}
