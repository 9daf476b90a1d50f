/*
 * Forwards focus gain and loss to CreateProfileDialog's static field-focus handlers, the same pair
 * the Form focus relays use, passing only the event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ProfileFocusRelay extends FocusAdapter {
	private CreateProfileDialog owner;


	ProfileFocusRelay(CreateProfileDialog d) {
		this.owner = d;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		CreateProfileDialog.onFieldFocusGained(e);
	}

	@Override
	public final void focusLost(FocusEvent e) {
		CreateProfileDialog.onFieldFocusLost(e);
	}
}
