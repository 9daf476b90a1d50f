package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

final class PasswordFocusListener extends FocusAdapter {
	private SignInPanel owner;

	PasswordFocusListener(SignInPanel owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent e) {
		((JTextField)e.getComponent()).selectAll();
	}

	public final void focusLost(FocusEvent e) {
		((JTextField)e.getComponent()).select(0, 0);
	}
}// end PasswordFocusListener
