/*
 * Confirms the owning CreateProfileDialog on any action event, making the same call that
 * FormConfirmRelay makes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormSecondConfirmRelay implements ActionListener {
	private CreateProfileDialog owner;


	FormSecondConfirmRelay(CreateProfileDialog h) {
		this.owner = h;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.confirm();
	}
}
