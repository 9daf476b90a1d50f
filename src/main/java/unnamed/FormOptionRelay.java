/*
 * Passes any action event to CreateProfileDialog's static option handler, supplying the dialog
 * this listener was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormOptionRelay implements ActionListener {
	private CreateProfileDialog owner;


	FormOptionRelay(CreateProfileDialog h) {
		this.owner = h;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		CreateProfileDialog.onOptionAction(this.owner);
	}
}
