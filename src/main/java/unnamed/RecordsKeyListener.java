/*
 * Passes each key press, with the owning panel, to the static RecordsPanel.handleKeyPress; typed
 * and released keys do nothing.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class RecordsKeyListener extends KeyAdapter {

	private RecordsPanel owner;

	RecordsKeyListener(RecordsPanel _owner) {

		super();

		owner = _owner;

	}

	public final void keyPressed(KeyEvent e) {

		RecordsPanel.handleKeyPress(owner, e);

	}

}
