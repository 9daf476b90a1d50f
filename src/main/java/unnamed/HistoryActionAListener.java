package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HistoryActionAListener implements ActionListener {

	private TargetWeightDialog owner;

	HistoryActionAListener(TargetWeightDialog _owner) {

		owner = _owner;

	}

	public final void actionPerformed(ActionEvent e) {

		// Forwards the event to actionA on the owner.
		owner.actionA();

	}

}
