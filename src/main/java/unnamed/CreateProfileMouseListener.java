package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CreateProfileMouseListener extends MouseAdapter {
	private SignInPanel owner;

	CreateProfileMouseListener(SignInPanel owner) {
		this.owner = owner;
	}

	public final void mousePressed(MouseEvent e) {
		 CreateProfileDialog dialog = new CreateProfileDialog(
			this.owner.controller, "Create New Profile",
			this.owner.dataModel);
		dialog.setVisible(true);
	}
}
