package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HistoryActionGListener implements ActionListener {

	private TargetWeightDialog owner;

	HistoryActionGListener(TargetWeightDialog _owner) {

		owner = _owner;

	}

	public final void actionPerformed(ActionEvent e) {

		// Calculate button: passes the owner to the static calculate.
		TargetWeightDialog.calculate(owner);

	}
}
