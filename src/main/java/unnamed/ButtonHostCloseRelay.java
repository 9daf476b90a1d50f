/*
 * Closes the owning LoginDialog on any action event from the component it is registered on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonHostCloseRelay implements ActionListener {
	private LoginDialog owner;


	ButtonHostCloseRelay(LoginDialog h) {
		this.owner = h;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.close();
	}
}
