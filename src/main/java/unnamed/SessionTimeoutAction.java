package unnamed;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Timer;

/**
 * Timer action for session time-out
 */
final class SessionTimeoutAction extends AbstractAction {
	private MainWindow2 frame = null;
	
	/**
	 * Constructor
	 * @param frame the main window
	 */
	public SessionTimeoutAction(MainWindow2 frame) {
		super();
		this.frame = frame;
	}
	
	/**
	 * Opens a warning window and signs out automatically after 30 seconds
	 */
	public final void actionPerformed(ActionEvent e) {
		Timer countdownTimer;
		// start 30 second timer
		SessionSignOutAction signOutAction = new SessionSignOutAction(frame);
		// A one-shot timer that signs out after 30000 ms (30 s) if the dialog is still unanswered.
		Timer afkTimer = new Timer(30000,signOutAction);
		afkTimer.setRepeats(false);
		afkTimer.start();
		// display warning window
		ConfirmDialog sessionDialog = new ConfirmDialog(frame,"YOUR SESSION HAS EXPIRED","<html><b>Do you want to stay signed in?&nbsp; You will automatically be signed out in 30 seconds.</b></html>",(byte) 0);
		// start countdown timer
		Toolkit.getDefaultToolkit().beep();
		// Ticks once per second for the dialog's countdown.
		countdownTimer = new Timer(1000,new SignOutCountdownAction(sessionDialog));
		countdownTimer.setRepeats(true);
		countdownTimer.start();
		sessionDialog.setVisible(true);
		// Both timers stop once the dialog closes, so an answer within 30 s cancels the automatic
		// sign-out.
		afkTimer.stop();
		countdownTimer.stop();
		// A result of 0 signs out at once, as the timer would have.
		if (sessionDialog.result == 0)
			signOutAction.actionPerformed(null);
	}
}
