/*
 * Passes an action event on by calling updateUnitFields, an instance method, on the
 * CaloriesRequiredDialog stored at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BqActionHandler1 implements ActionListener {
	BqActionHandler1(CaloriesRequiredDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		this.owner.updateUnitFields();
	}
	private CaloriesRequiredDialog owner;
}
