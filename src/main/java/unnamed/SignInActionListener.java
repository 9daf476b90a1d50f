package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SignInActionListener implements ActionListener {
	private SignInPanel owner;

	SignInActionListener(SignInPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		this.owner.signIn();
	}
}// end SignInActionListener
