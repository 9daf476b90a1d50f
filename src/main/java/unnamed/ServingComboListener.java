/*
 * Recomputes the dialog's food entry through refreshEntry whenever the serving combo box fires a
 * selection action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ServingComboListener implements ActionListener {
	private FoodEditDialog dialog;

	ServingComboListener(FoodEditDialog d) {
		super();
		dialog=d;
	}
		
	public final void actionPerformed(ActionEvent av) {
		dialog.refreshEntry();
	}
}
