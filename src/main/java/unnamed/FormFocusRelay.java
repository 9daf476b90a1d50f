/*
 * Forwards focus gain and loss to CreateProfileDialog's static field-focus handlers, which receive
 * the event but not the dialog itself.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormFocusRelay extends FocusAdapter {
	private CreateProfileDialog owner;


	FormFocusRelay(CreateProfileDialog h) {
		this.owner = h;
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
