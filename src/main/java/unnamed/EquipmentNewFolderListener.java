/*
 * Sends each action event to the static EquipmentWindow.newFolder, passing along the window this
 * listener was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EquipmentNewFolderListener implements ActionListener {
	private EquipmentWindow dialog;
	
	EquipmentNewFolderListener(EquipmentWindow dialog) {
		this.dialog = dialog;
	}
	
	public final void actionPerformed(ActionEvent e){
		EquipmentWindow.newFolder(dialog);
	}
}
