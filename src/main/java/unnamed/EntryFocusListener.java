/*
 * Focus listener for equipment window fields. It passes each focus gain to
 * EquipmentWindow.selectAllText and each focus loss to EquipmentWindow.clearTextSelection,
 * together with the event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus listener for entry fields
 */
final class EntryFocusListener extends FocusAdapter {
	private EquipmentWindow dialog;
	
	EntryFocusListener(EquipmentWindow dialog) {
		super();
		this.dialog = dialog;
	}
	
	public final void focusGained(FocusEvent e) {
		EquipmentWindow.selectAllText(e);
	}
	
	public final void focusLost(FocusEvent e) {
		EquipmentWindow.clearTextSelection(e);
	}
}
