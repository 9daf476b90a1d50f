package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HistoryActionEListener implements ActionListener {

	private TargetWeightDialog owner = null;

	HistoryActionEListener(TargetWeightDialog _owner) {

		owner = _owner;

	}

	public final void actionPerformed(ActionEvent e) {

		// Day box: calls the static ignoreAction, as a day choice needs nothing; the stored owner is not used.
		TargetWeightDialog.ignoreAction();

	}
}
