/*
 * Sends each action event to the static EquipmentWindow.newItem, passing the window this listener
 * was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EquipmentNewItemListener implements ActionListener {
	private EquipmentWindow dialog;
	
	EquipmentNewItemListener(EquipmentWindow dialog) {
		this.dialog = dialog;
	}
	
	public final void actionPerformed(ActionEvent e){
		EquipmentWindow.newItem(dialog);
	}
}
