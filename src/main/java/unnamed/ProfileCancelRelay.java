/*
 * Calls cancel on the owning CreateProfileDialog for any action event, just as FormCancelRelay
 * does.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProfileCancelRelay implements ActionListener {
	private CreateProfileDialog owner;


	ProfileCancelRelay(CreateProfileDialog d) {
		this.owner = d;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.cancel();
	}
}
