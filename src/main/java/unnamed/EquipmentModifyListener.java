/*
 * Sends each action event to the static EquipmentWindow.modifyItem, passing the window this
 * listener was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EquipmentModifyListener implements ActionListener {
	private EquipmentWindow dialog;
	
	EquipmentModifyListener(EquipmentWindow dialog) {
		this.dialog = dialog;
	}
	
	public final void actionPerformed(ActionEvent e){
		EquipmentWindow.modifyItem(dialog);
	}
}
