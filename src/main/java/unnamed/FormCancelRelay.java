/*
 * Calls cancel on the owning CreateProfileDialog whenever an action event from any source reaches
 * this listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormCancelRelay implements ActionListener {
	private CreateProfileDialog owner;


	FormCancelRelay(CreateProfileDialog h) {
		this.owner = h;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.cancel();
	}
}
