package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HistoryActionEListener implements ActionListener {

	private TargetWeightDialog owner = null;

	HistoryActionEListener(TargetWeightDialog _owner) {

		owner = _owner;

	}

	public final void actionPerformed(ActionEvent e) {

		// Calls the static actionE; the stored owner is not used.
		TargetWeightDialog.actionE();

	}
}
