/*
 * Focus handler for the dialog's text fields: gaining focus selects all the text so typing
 * replaces it, and losing focus clears the selection.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

final class FieldFocusListener extends FocusAdapter {

	private BmrCalculatorDialog calculator;

	FieldFocusListener(BmrCalculatorDialog calculator) {
		super();
		this.calculator = calculator;
	}

	@Override
	public final void focusGained(FocusEvent event) {
		((JTextField)event.getComponent()).selectAll();
	}

	@Override
	public final void focusLost(FocusEvent event) {
		((JTextField)event.getComponent()).select(0,0);
	}

} // end class FieldFocusListener
