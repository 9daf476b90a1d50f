/*
 * Treats any action event as a press of the OK button on the owning ConfirmationDialog, ignoring
 * the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConfirmationActionRelay implements ActionListener {
	private ConfirmationDialog owner;


	ConfirmationActionRelay(ConfirmationDialog d) {
		this.owner = d;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.okButtonPressed();
	}
}
