/*
 * On every list selection change, adjusting events included, asks MailDialog's static helper to
 * show the selected message of the owning dialog.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionHandler2 implements ListSelectionListener {
	private MailDialog owner;


	SelectionHandler2(MailDialog d) {
		this.owner = d;
	}

	@Override
	public final void valueChanged(ListSelectionEvent e) {
		MailDialog.showSelectedMessage(this.owner);
	}
}
