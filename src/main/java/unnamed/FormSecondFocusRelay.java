/*
 * Sends focus gain and loss to the same static CreateProfileDialog field-focus handlers as
 * FormFocusRelay, passing only the event, never the dialog.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormSecondFocusRelay extends FocusAdapter {
	private CreateProfileDialog owner;


	FormSecondFocusRelay(CreateProfileDialog h) {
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
