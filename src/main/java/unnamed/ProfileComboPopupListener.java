package unnamed;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Opening the profile box's list counts as activity: the session timer starts again.
 */
final class ProfileComboPopupListener implements PopupMenuListener {
	private MainWindow2 owner;


	ProfileComboPopupListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		// Restarts on every opening of the list, even if no profile is then chosen.
		MainWindow2.restartSessionTimer(this.owner);
	}

	/**
	 * Closing or cancelling the list does not restart the timer; only opening it does.
	 */
	@Override
	public final void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	@Override
	public final void popupMenuCanceled(PopupMenuEvent e) {
	}
}
