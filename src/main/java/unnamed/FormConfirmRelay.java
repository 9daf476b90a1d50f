/*
 * Calls confirm on the owning CreateProfileDialog whenever an action event from any source reaches
 * this listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormConfirmRelay implements ActionListener {
	private CreateProfileDialog owner;


	FormConfirmRelay(CreateProfileDialog h) {
		this.owner = h;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.confirm();
	}
}
