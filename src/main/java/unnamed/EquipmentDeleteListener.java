/*
 * Sends each action event to the static EquipmentWindow.deleteItem, passing the window this
 * listener was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EquipmentDeleteListener implements ActionListener {
	private EquipmentWindow dialog;
	
	EquipmentDeleteListener(EquipmentWindow dialog) {
		this.dialog = dialog;
	}
	
	public final void actionPerformed(ActionEvent e){
		EquipmentWindow.deleteItem(dialog);
	}
}
