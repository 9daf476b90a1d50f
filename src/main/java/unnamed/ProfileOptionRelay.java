/*
 * Passes any action event to CreateProfileDialog's static option handler with the owning dialog,
 * just as FormOptionRelay does.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProfileOptionRelay implements ActionListener {
	private CreateProfileDialog owner;


	ProfileOptionRelay(CreateProfileDialog d) {
		this.owner = d;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		CreateProfileDialog.onOptionAction(this.owner);
	}
}
