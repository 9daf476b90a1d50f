/*
 * Sends both mouse presses and mouse releases, with their event, to the owning RecordsPanel's
 * handleMouse; other mouse events do nothing here.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class RecordsMouseListener extends MouseAdapter {

	private RecordsPanel owner;

	RecordsMouseListener(RecordsPanel instance) {

		super();

		owner = instance;

	}

	public final void mousePressed(MouseEvent e) {

		owner.handleMouse(e);

	}

	public final void mouseReleased(MouseEvent e) {

		owner.handleMouse(e);

	}

}
