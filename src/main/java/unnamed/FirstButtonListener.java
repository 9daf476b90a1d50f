package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirstButtonListener implements ActionListener {
	private EquipmentWindow dialog;
	
	FirstButtonListener(EquipmentWindow dialog) {
		this.dialog = dialog;
	}
	
	public final void actionPerformed(ActionEvent e){
		EquipmentWindow.newItem(dialog);
	}
}
