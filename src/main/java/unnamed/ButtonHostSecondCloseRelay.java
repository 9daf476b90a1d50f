/*
 * Like ButtonHostCloseRelay, a second listener that closes the owning LoginDialog on any action
 * event it receives.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonHostSecondCloseRelay implements ActionListener {
	private LoginDialog owner;


	ButtonHostSecondCloseRelay(LoginDialog h) {
		this.owner = h;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.close();
	}
}
