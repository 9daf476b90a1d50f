/*
 * Passes an action event on by calling the static CaloriesRequiredDialog.clearFields with the
 * dialog given to its constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BqActionHandler4 implements ActionListener {
	BqActionHandler4(CaloriesRequiredDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		CaloriesRequiredDialog.clearFields(this.owner);
	}
	private CaloriesRequiredDialog owner;
}
