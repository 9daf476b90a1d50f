/*
 * Passes an action event on by calling the static CaloriesRequiredDialog.updateGender with the
 * dialog stored when this handler was built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BqActionHandler2 implements ActionListener {
	BqActionHandler2(CaloriesRequiredDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		CaloriesRequiredDialog.updateGender(this.owner);
	}
	
	private CaloriesRequiredDialog owner;
}
