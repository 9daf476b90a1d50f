/*
 * Selects all text in a text field when it gains focus and clears the selection when it loses
 * focus, through static helpers on LogEntryPanel.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ActivityFieldFocusListener extends FocusAdapter {

	private LogEntryPanel panel = null;

	ActivityFieldFocusListener(LogEntryPanel panel) {

		super();
		this.panel = panel;
	}

	@Override
	public final void focusGained(FocusEvent event) {

		LogEntryPanel.selectFieldText(event);
	}

	@Override
	public final void focusLost(FocusEvent event) {

		LogEntryPanel.deselectFieldText(event);
	}

}
