/*
 * Forwards each focus event to CaloriesBurnedDialog.selectFieldText when focus is gained and to
 * clearFieldSelection when it is lost.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BfFocusHandler1 extends FocusAdapter {
	BfFocusHandler1(CaloriesBurnedDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void focusGained(FocusEvent event) {
		CaloriesBurnedDialog.selectFieldText(event);
	}

	@Override
	public final void focusLost(FocusEvent event) {
		CaloriesBurnedDialog.clearFieldSelection(event);
	}
	
	private CaloriesBurnedDialog owner;
}
