/*
 * Passes an action event on by calling the static CaloriesBurnedDialog.clearFields with the dialog
 * stored at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BfActionHandler2 implements ActionListener {
	BfActionHandler2(CaloriesBurnedDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		CaloriesBurnedDialog.clearFields(this.owner);
	}
	private CaloriesBurnedDialog owner;
}
