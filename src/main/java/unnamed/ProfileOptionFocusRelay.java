/*
 * Forwards focus gain and loss to CreateProfileDialog's static option-focus handlers, not the
 * field-focus pair the other profile focus relays use.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ProfileOptionFocusRelay extends FocusAdapter {
	private CreateProfileDialog owner;


	ProfileOptionFocusRelay(CreateProfileDialog d) {
		this.owner = d;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		CreateProfileDialog.onOptionFocusGained(e);
	}

	@Override
	public final void focusLost(FocusEvent e) {
		CreateProfileDialog.onOptionFocusLost(e);
	}
}
