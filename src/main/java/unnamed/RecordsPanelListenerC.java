/*
 * Calls the owning RecordsPanel's actionD for every action event; the event itself is not passed
 * on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RecordsPanelListenerC implements ActionListener {

	private RecordsPanel owner;

	RecordsPanelListenerC(RecordsPanel _owner) {

		owner = _owner;

	}

	public final void actionPerformed(ActionEvent e) {

		owner.actionD();

	}
}
