package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/*
 * ***************************************************************
 *                             ACTIONS
 * ***************************************************************
 */
final class SignOutCountdownAction extends AbstractAction {
	private ConfirmDialog dialog = null;
	private int secondsLeft = 30;
	private String messagePrefix = "<html><b>" +
			"Do you want to stay signed in?&nbsp; " +
			"You will automatically be signed out in ";
	private String messageSuffix = " seconds.</b></html>";

	public SignOutCountdownAction(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		if (this.secondsLeft > 0) {
			this.dialog.messageLabel.setText(
				this.messagePrefix + this.secondsLeft + this.messageSuffix);
			this.secondsLeft--;
		}
		else if (this.secondsLeft == 0) {
			this.dialog.setVisible(false);
		}
	}
}
