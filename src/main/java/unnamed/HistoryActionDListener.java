/*
 * Forwards each action event to the owning TargetWeightDialog's refreshDayOptions, which receives
 * no event details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HistoryActionDListener implements ActionListener {

	private TargetWeightDialog owner;

	HistoryActionDListener(TargetWeightDialog _owner) {

		owner = _owner;

	}

	public final void actionPerformed(ActionEvent e) {

		owner.refreshDayOptions();

	}

}
