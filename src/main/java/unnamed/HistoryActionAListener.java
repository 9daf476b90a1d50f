package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HistoryActionAListener implements ActionListener {

	private TargetWeightDialog owner;

	HistoryActionAListener(TargetWeightDialog _owner) {

		owner = _owner;

	}

	public final void actionPerformed(ActionEvent e) {

		// Gender box: passes the owner to the static updateGender.
		TargetWeightDialog.updateGender(owner);

	}

}
