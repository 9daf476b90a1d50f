/*
 * Calls the owning RecordsPanel's actionB for every action event; the event itself is not passed
 * on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RecordsPanelListenerA implements ActionListener {

	private RecordsPanel owner;

	RecordsPanelListenerA(RecordsPanel _owner) {

		owner = _owner;

	}

	public final void actionPerformed(ActionEvent e) {

		owner.actionB();

	}
}
