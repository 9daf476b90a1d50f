/*
 * Forwards each key press, with its event, to the owning ConfirmationDialog's OK-button key
 * handler; releases fall to KeyAdapter defaults.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ConfirmationKeyRelay extends KeyAdapter {
	private ConfirmationDialog owner;


	ConfirmationKeyRelay(ConfirmationDialog d) {
		this.owner = d;
	}

	@Override
	public final void keyPressed(KeyEvent e) {
		this.owner.okButtonKeyPressed(e);
	}
}
