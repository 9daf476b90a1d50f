/*
 * Passes any action event to MailDialog's static handler that deletes the current selection of the
 * given dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteAction implements ActionListener {
	private MailDialog owner;


	DeleteAction(MailDialog d) {
		this.owner = d;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MailDialog.deleteSelected(this.owner);
	}
}
