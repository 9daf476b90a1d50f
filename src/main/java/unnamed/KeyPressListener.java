package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses to the dialog.
 */
final class KeyPressListener extends KeyAdapter {
	private ConfirmDialog owner = null;

	/**
	 * Constructor.
	 */
	KeyPressListener(ConfirmDialog o) {
		owner = o;
	}

	/*
	 * Press.
	 */
	public final void keyPressed(KeyEvent ev) {
		// Forwards every key press; the dialog decides which keys it acts on.
		ConfirmDialog.access$200(owner, ev);
	}
}
