package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HistoryActionFListener implements ActionListener {

	private TargetWeightDialog owner;

	HistoryActionFListener(TargetWeightDialog _owner) {

		owner = _owner;

	}

	public final void actionPerformed(ActionEvent e) {

		// Suggest Date button: passes the owner to the static suggestDate.
		TargetWeightDialog.suggestDate(owner);

	}

}
