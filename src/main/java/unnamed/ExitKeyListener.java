package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/*
 * ***************************************************************
 *                    EVENT LISTENER CLASS SECTION
 * ***************************************************************
 */
final class ExitKeyListener extends KeyAdapter {
	private SignInPanel owner;

	ExitKeyListener(SignInPanel owner) {
		this.owner = owner;
	}

	public final void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			this.owner.confirmExit();
		}
	}
}// end ExitKeyListener
