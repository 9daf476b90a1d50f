package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HistoryActionIListener implements ActionListener {

	private TargetWeightDialog owner;

	HistoryActionIListener(TargetWeightDialog _owner) {

		owner = _owner;

	}

	public final void actionPerformed(ActionEvent e) {

		// Apply & Close button: passes the owner to the static applyAndClose.
		TargetWeightDialog.applyAndClose(owner);

	}
}
