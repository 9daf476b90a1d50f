/*
 * Forwards each action event to the owning TargetWeightDialog's updateUnitFields, which receives
 * no event details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HistoryActionCListener implements ActionListener {

	private TargetWeightDialog owner;

	HistoryActionCListener(TargetWeightDialog _owner) {

		owner = _owner;

	}

	public final void actionPerformed(ActionEvent e) {

		owner.updateUnitFields();

	}

}
