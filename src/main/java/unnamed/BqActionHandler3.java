/*
 * Passes an action event on by calling the static CaloriesRequiredDialog.calculate with the dialog
 * given to its constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BqActionHandler3 implements ActionListener {
	BqActionHandler3(CaloriesRequiredDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		CaloriesRequiredDialog.calculate(this.owner);
	}
	private CaloriesRequiredDialog owner;
}
