/*
 * Focus listener that forwards each focus gain and each focus loss, with its event, to MainFrame's
 * static fieldFocusGained and fieldFocusLost methods.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Field focus listener
 */
final class EulaFocusListener extends FocusAdapter {
	private MainFrame dialog;
	
	EulaFocusListener(MainFrame dialog) {
		super();
		this.dialog = dialog;
	}
	
	public final void focusGained(FocusEvent e) {
		MainFrame.fieldFocusGained(e);
	}
	
	public final void focusLost(FocusEvent e) {
		MainFrame.fieldFocusLost(e);
	}
}
