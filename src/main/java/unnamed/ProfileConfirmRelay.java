/*
 * Calls confirm on the owning CreateProfileDialog for any action event, just as FormConfirmRelay
 * does.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProfileConfirmRelay implements ActionListener {
	private CreateProfileDialog owner;


	ProfileConfirmRelay(CreateProfileDialog d) {
		this.owner = d;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.confirm();
	}
}
