/*
 * Passes any action event to MailDialog's static reply handler, supplying the dialog this listener
 * was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReplyAction implements ActionListener {
	private MailDialog owner;


	ReplyAction(MailDialog d) {
		this.owner = d;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MailDialog.replyToSelected(this.owner);
	}
}
