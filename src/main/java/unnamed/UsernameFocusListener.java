package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

final class UsernameFocusListener extends FocusAdapter {
	private SignInPanel owner;

	UsernameFocusListener(SignInPanel owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent e) {
		((JTextField)e.getComponent()).selectAll();
	}

	public final void focusLost(FocusEvent e) {
		((JTextField)e.getComponent()).select(0, 0);
	}
}// end UsernameFocusListener
