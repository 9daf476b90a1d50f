/*
 * Passes an action event on by calling the static CaloriesBurnedDialog.calculate with the dialog
 * given to its constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BfActionHandler1 implements ActionListener {
	BfActionHandler1(CaloriesBurnedDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		CaloriesBurnedDialog.calculate(this.owner);
	}
	
	private CaloriesBurnedDialog owner;
}
