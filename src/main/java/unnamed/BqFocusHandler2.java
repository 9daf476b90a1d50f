/*
 * Forwards each focus event to CaloriesRequiredDialog.selectAllText when focus is gained and to
 * clearSelection when it is lost.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BqFocusHandler2 extends FocusAdapter {
	BqFocusHandler2(CaloriesRequiredDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void focusGained(FocusEvent event) {
		CaloriesRequiredDialog.selectAllText(event);
	}

	@Override
	public final void focusLost(FocusEvent event) {
		CaloriesRequiredDialog.clearSelection(event);
	}
	
	private CaloriesRequiredDialog owner;
}
