package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HistoryActionHListener implements ActionListener {

	private TargetWeightDialog owner;

	HistoryActionHListener(TargetWeightDialog _owner) {

		owner = _owner;

	}

	public final void actionPerformed(ActionEvent e) {

		// Clear button: passes the owner to the static clearFields.
		TargetWeightDialog.clearFields(owner);

	}
}
