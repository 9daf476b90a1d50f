package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
 * ***************************************************************
 *                     ACTION LISTENERS
 * ***************************************************************
 */
final class ExitActionListener implements ActionListener {
	private SignInPanel owner;

	ExitActionListener(SignInPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		this.owner.confirmExit();
	}
}// end ExitActionListener
