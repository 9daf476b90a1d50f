package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the primary action to a static handler, passing the owner explicitly.
 */
final class ButtonHostPrimaryRelay implements ActionListener {
	private ActionButtonHost owner;


	ButtonHostPrimaryRelay(ActionButtonHost h) {
		this.owner = h;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		ActionButtonHost.onPrimaryAction(this.owner);
	}
}
