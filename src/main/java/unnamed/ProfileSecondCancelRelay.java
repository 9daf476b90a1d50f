/*
 * Cancels the owning CreateProfileDialog on any action event, making the same call that
 * ProfileCancelRelay makes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProfileSecondCancelRelay implements ActionListener {
	private CreateProfileDialog owner;


	ProfileSecondCancelRelay(CreateProfileDialog d) {
		this.owner = d;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.cancel();
	}
}
