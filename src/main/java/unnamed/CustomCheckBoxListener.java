/*
 * Recomputes the dialog's entry through refreshEntry whenever the custom check box is toggled, so
 * the calculation follows its new state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CustomCheckBoxListener implements ActionListener {
	private FoodEditDialog dialog;
	
	CustomCheckBoxListener(FoodEditDialog d) {
		super();
		dialog=d;
	}
	
	public final void actionPerformed(ActionEvent av) {
		dialog.refreshEntry();
	}
}
