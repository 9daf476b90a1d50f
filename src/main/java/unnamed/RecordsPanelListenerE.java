/*
 * Calls the owning RecordsPanel's actionE for every action event; the event itself is not passed
 * on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RecordsPanelListenerE implements ActionListener {

	private RecordsPanel owner;

	RecordsPanelListenerE(RecordsPanel _owner) {

		owner = _owner;

	}

	public final void actionPerformed(ActionEvent e) {

		owner.actionE();

	}
}
