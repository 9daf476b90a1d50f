/*
 * Relays focus events to static MailDialog helpers that select the whole field on gain and clear
 * its selection on loss.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SubjectFocusHandler extends FocusAdapter {
	private MailDialog owner;


	SubjectFocusHandler(MailDialog d) {
		this.owner = d;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		MailDialog.selectAllField(e);
	}

	@Override
	public final void focusLost(FocusEvent e) {
		MailDialog.clearFieldSelection(e);
	}
}
