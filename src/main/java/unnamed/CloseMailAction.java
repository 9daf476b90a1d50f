package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stops a running send (the Stop button) on any action event it is attached to.
 */
final class CloseMailAction implements ActionListener {
	private MailDialog owner;


	CloseMailAction(MailDialog d) {
		this.owner = d;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MailDialog.stopSending(this.owner);
	}
}
