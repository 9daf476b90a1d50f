package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Hides the confirmation dialog when its close box is used.
 */
final class ConfirmationWindowListener extends WindowAdapter {
	private ConfirmationDialog owner;


	ConfirmationWindowListener(ConfirmationDialog d) {
		this.owner = d;
	}

	/**
	 * Only closing is handled. Other window events are left to the adapter's empty defaults.
	 */
	@Override
	public final void windowClosing(WindowEvent e) {
		this.owner.closeDialog();
	}
}
