package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Starts a new message (clears the compose fields) through a static handler with the dialog passed explicitly.
 */
final class NewMessageAction implements ActionListener {
	private MailDialog owner;


	NewMessageAction(MailDialog d) {
		this.owner = d;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MailDialog.clearCompose(this.owner);
	}
}
