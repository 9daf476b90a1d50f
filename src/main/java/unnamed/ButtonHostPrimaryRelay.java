/*
 * Routes any action event to LoginDialog's static primary-action handler, passing the dialog it
 * was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonHostPrimaryRelay implements ActionListener {
	private LoginDialog owner;


	ButtonHostPrimaryRelay(LoginDialog h) {
		this.owner = h;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		LoginDialog.onPrimaryAction(this.owner);
	}
}
