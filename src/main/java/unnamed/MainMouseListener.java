/*
 * Routes mouse events on the watched component to MainWindow. Press and release go to the
 * animation handlers along with the event, and a click calls status. Enter and exit call the
 * window's own enter and exit methods without the event.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MainMouseListener extends MouseAdapter {

	private MainWindow owner;

	MainMouseListener(MainWindow owner) {
		this.owner = owner;
	}

	//----------------------------------------------------------------------------
	@Override
	public final void mouseClicked(MouseEvent e) {
		// AWT delivers pressed, then released, then clicked, so for a single click status runs
		// after both animation handlers.
		owner.status();
	}

	//----------------------------------------------------------------------------
	@Override
	public final void mousePressed(MouseEvent e) {
		owner.setupAnimationFrame(e);
	}

	//----------------------------------------------------------------------------
	@Override
	public final void mouseReleased(MouseEvent e) {
		owner.animationPanel_mouseReleased(e);
	}

	//----------------------------------------------------------------------------
	@Override
	public final void mouseExited(MouseEvent e) {
		owner.mainWindow_mouseExited();
	}

	//----------------------------------------------------------------------------
	@Override
	public final void mouseEntered(MouseEvent e) {
		owner.mainWindow_mouseEntered();
	}

}
