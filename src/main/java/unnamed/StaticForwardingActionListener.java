package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
 * Forwards action events to the photo panel.
 */
final class StaticForwardingActionListener implements ActionListener {
	private PhotoPanel owner = null;

	/**
	 * Construtor.
	 */
	StaticForwardingActionListener(PhotoPanel o) {
		owner = o;
	}

	/*
	 * Respond.
	 */
	public final void actionPerformed(ActionEvent ev) {
		// Every action from the source this listener is attached to enlarges the photo.
		owner.enlarge();
	}
}
