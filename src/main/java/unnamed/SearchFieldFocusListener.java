package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import javax.swing.JTextField;

/**
 * Selects field text on focus and deselects it when focus leaves.
 */
final class SearchFieldFocusListener extends FocusAdapter {
	private FoodSearchPanel panel = null;

	/**
	 * Constructor.
	 */
	SearchFieldFocusListener(FoodSearchPanel p) {
		panel = p;
	}

	/**
	 * Selects text from field.
	 */
	public final void focusGained(FocusEvent e) {
		// The cast holds only because this listener is added to a text field.
		JTextField field = (JTextField) e.getComponent();
		field.selectAll();
	}

	/*
	 * Clears the selection.
	 */
	public final void focusLost(FocusEvent e) {
		JTextField field = (JTextField) e.getComponent();
		// Selecting the range 0 to 0 clears the highlight without changing the text.
		field.select(0, 0);
	}
}
