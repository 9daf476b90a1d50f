package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edit > Background Color > Light Beige.
 */
final class LightBeigeListener implements ActionListener {
	private MainWindow2 owner;


	LightBeigeListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Applies the beige background through a static call on this window; the event is unused.
		MainWindow2.setLightBeigeBackground(this.owner);
	}
}
