/*
 * Selects all text when the amount field gains focus, so typing replaces it; on focus loss it
 * clears the selection and recomputes the dialog's entry.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

final class AmountFocusListener extends FocusAdapter {
	private FoodEditDialog dialog;

	AmountFocusListener(FoodEditDialog d) {
		super();
		dialog=d;
	}
	
	public final void focusGained(FocusEvent e) {
		JTextField field=(JTextField)e.getComponent();
		field.selectAll();
	}
	
	public final void focusLost(FocusEvent e) {
		JTextField field=(JTextField)e.getComponent();
		field.select(0,0);
		dialog.refreshEntry();
	}
}
