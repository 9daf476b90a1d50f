package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class EraseIdMouseListener extends MouseAdapter {
	private SignInPanel owner;

	EraseIdMouseListener(SignInPanel owner) {
		this.owner = owner;
	}

	public final void mousePressed(MouseEvent e) {
		if (this.owner.controller.eraseLocalId()) {
			ConfirmationDialog dialog = new ConfirmationDialog(
				this.owner.controller, "ID Erased", true,
				"<html>" +
				"<b>ID successfully erased on this computer.&nbsp; " +
				"Click OK to close application.&nbsp; " +
				"Restart to enter a new user or group ID.</b>" +
				"</html>");
			dialog.setVisible(true);
			this.owner.controller.exitApplication(true);
		}
	}
}
