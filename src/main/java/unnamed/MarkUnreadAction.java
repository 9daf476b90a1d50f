/*
 * Passes any action event to MailDialog's static handler that marks the selection unread,
 * supplying this listener's dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MarkUnreadAction implements ActionListener {
	private MailDialog owner;


	MarkUnreadAction(MailDialog d) {
		this.owner = d;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MailDialog.markSelectedUnread(this.owner);
	}
}
