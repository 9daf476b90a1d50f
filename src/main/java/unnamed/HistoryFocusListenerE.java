/*
 * Hands focus-gained events to TargetWeightDialog.selectAllText and focus-lost events to
 * clearTextSelection; both static helpers receive only the event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class HistoryFocusListenerE extends FocusAdapter {

	private TargetWeightDialog owner;

	HistoryFocusListenerE(TargetWeightDialog _owner) {

		owner = _owner;

	}

	public final void focusGained(FocusEvent e) {

		TargetWeightDialog.selectAllText(e);

	}

	public final void focusLost(FocusEvent e) {

		TargetWeightDialog.clearTextSelection(e);

	}

}
