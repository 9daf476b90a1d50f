package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class PasswordKeyListener extends KeyAdapter {
	private SignInPanel owner;

	PasswordKeyListener(SignInPanel owner) {
		this.owner = owner;
	}

	public final void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			this.owner.signIn();
		}
	}
}// end PasswordKeyListener
