package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edit > Background Color > Light Silver.
 */
final class LightSilverListener implements ActionListener {
	private MainWindow2 owner;


	LightSilverListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Applies the silver background through a static call on this window; the event is unused.
		MainWindow2.setLightSilverBackground(this.owner);
	}
}
