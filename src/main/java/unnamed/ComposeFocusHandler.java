package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Unlike the body and subject handlers, these calls pass the owning dialog along with the
 * event.
 */
final class ComposeFocusHandler extends FocusAdapter {
	private MailDialog owner;


	ComposeFocusHandler(MailDialog d) {
		this.owner = d;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		MailDialog.composeFocusGained(this.owner, e);
	}

	@Override
	public final void focusLost(FocusEvent e) {
		MailDialog.composeFocusLost(this.owner, e);
	}
}
