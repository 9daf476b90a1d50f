/*
 * Cancels the owning CreateProfileDialog on any action event, making the same call that
 * FormCancelRelay makes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormSecondCancelRelay implements ActionListener {
	private CreateProfileDialog owner;


	FormSecondCancelRelay(CreateProfileDialog h) {
		this.owner = h;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.cancel();
	}
}
