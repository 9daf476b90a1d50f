/*
 * Calls the owning RecordsPanel's actionC for every action event; the event itself is not passed
 * on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RecordsPanelListenerB implements ActionListener {

	private RecordsPanel owner;

	RecordsPanelListenerB(RecordsPanel _owner) {

		owner = _owner;

	}

	public final void actionPerformed(ActionEvent e) {

		owner.actionC();

	}
}
