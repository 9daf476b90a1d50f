/*
 * Recomputes the dialog's food entry through refreshEntry when Enter fires an action in the amount
 * field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AmountFieldListener implements ActionListener {
	private FoodEditDialog dialog;

	AmountFieldListener(FoodEditDialog d) {
		super();
		dialog=d;
	}
	
	public final void actionPerformed(ActionEvent av) {
		dialog.refreshEntry();
	}
}
