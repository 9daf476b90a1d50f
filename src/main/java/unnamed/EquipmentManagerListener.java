/*
 * Opens the equipment manager, then rebuilds the equipment checklist from the database, passing
 * the current checked items so that they can be carried over.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EquipmentManagerListener implements ActionListener {

	private final CardioDetailsDialog owner;

	EquipmentManagerListener(CardioDetailsDialog c) {
		owner = c;
	}
	
	@Override
	public final void actionPerformed(ActionEvent E) {
    	owner.mainWindow.openTrainingEquipmentManager();
    	StringTriple vals = owner.getValues();
       	owner.loadEquipment(vals.second);
	}
}
