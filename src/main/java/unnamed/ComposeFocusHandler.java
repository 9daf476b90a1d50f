package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Unlike the body and subject handlers, these calls go to the owning dialog instance rather than
 * static methods.
 */
final class ComposeFocusHandler extends FocusAdapter {
	private MailDialog owner;


	ComposeFocusHandler(MailDialog d) {
		this.owner = d;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		this.owner.onComposeFocusGained(e);
	}

	@Override
	public final void focusLost(FocusEvent e) {
		this.owner.onComposeFocusLost(e);
	}
}
