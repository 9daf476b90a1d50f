package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Timer action for closing window when the session is timed out
 */
final class SessionSignOutAction extends AbstractAction {
	private MainWindow2 frame = null;
	
	/**
	 * Constructor
	 * @param frame the main window
	 */
	public SessionSignOutAction(MainWindow2 frame) {
		super();
		this.frame = frame;
	}
	
	/**
	 * Closes the client session if a profile is open, then exits
	 */
	public final void actionPerformed(ActionEvent e) {
		// close client sessions
		if (frame.profile != null) {
			// Refresh runs only when a profile is open.
			frame.refreshAll();
		}	
		// Exit happens whether or not a profile was open.
		frame.exitApplication(false);
	}
}
