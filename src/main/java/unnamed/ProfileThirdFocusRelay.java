/*
 * Another copy of the profile focus relay: focus gain and loss reach CreateProfileDialog's static
 * field-focus handlers with only the event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ProfileThirdFocusRelay extends FocusAdapter {
	private CreateProfileDialog owner;


	ProfileThirdFocusRelay(CreateProfileDialog d) {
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
