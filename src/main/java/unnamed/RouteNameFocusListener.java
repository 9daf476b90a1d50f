package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

// Custom focus listener to select all of the text in the route name
// field when it gains focus, and to deselect all the text in the field
// when it loses focus.

final class RouteNameFocusListener extends FocusAdapter {
	
	private RouteInsertDialog dialog;
	
	RouteNameFocusListener(RouteInsertDialog dialog) {
		
		this.dialog = dialog;
		
	}

	public final void focusGained(FocusEvent event) {
		
		// The cast assumes the listener is attached only to a JTextField.
		JTextField field = ( JTextField )event.getComponent();
		field.selectAll();
		
	}

	public final void focusLost(FocusEvent event) {
		
		JTextField field = ( JTextField )event.getComponent();
		// Clears the selection so that text highlighted on entry does not stay marked after focus
		// leaves.
		field.select(0, 0);
		
	}
}
