/*
 * Relays focus events to static MailDialog helpers that select all text on gain and clear the
 * selection on loss.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BodyFocusHandler extends FocusAdapter {
	private MailDialog owner;


	BodyFocusHandler(MailDialog d) {
		this.owner = d;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		MailDialog.selectAllText(e);
	}

	@Override
	public final void focusLost(FocusEvent e) {
		MailDialog.clearTextSelection(e);
	}
}
