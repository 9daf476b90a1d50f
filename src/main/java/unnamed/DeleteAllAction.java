/*
 * Passes any action event to MailDialog's static delete-all handler, supplying the dialog this
 * listener was built for.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteAllAction implements ActionListener {
	private MailDialog owner;


	DeleteAllAction(MailDialog d) {
		this.owner = d;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MailDialog.deleteAll(this.owner);
	}
}
