/*
 * Hands focus-gained events to RecordsPanel.selectAllOnFocus and focus-lost events to
 * clearSelectionOnFocus; both static helpers receive only the event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class RecordsFocusListenerB extends FocusAdapter {

	private RecordsPanel owner;

	RecordsFocusListenerB(RecordsPanel _owner) {

		super();

		owner = _owner;

	}

	public final void focusGained(FocusEvent e) {

		RecordsPanel.selectAllOnFocus(e);

	}

	public final void focusLost(FocusEvent e) {

		RecordsPanel.clearSelectionOnFocus(e);

	}

}
