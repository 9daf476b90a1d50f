/*
 * Passes any action event to MailDialog's static send handler, supplying the dialog this listener
 * holds.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SendMessageAction implements ActionListener {
	private MailDialog owner;


	SendMessageAction(MailDialog d) {
		this.owner = d;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MailDialog.sendMessage(this.owner);
	}
}
