/*
 * Shows a list editor for the dialog's shared locations vector, then gives the location combo box
 * a fresh model built from that same vector, so the box lists the vector's current contents.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;

final class AddLocationListener implements ActionListener {

	private final CardioDetailsDialog owner;

	AddLocationListener(CardioDetailsDialog c) {
		owner = c;
	}
	
	@Override
	public final void actionPerformed(ActionEvent E) {

        EditListDialog editListDialog = new EditListDialog(owner.mainWindow, "Edit Locations", owner.locations);
        editListDialog.setVisible(true);
        owner.locationBox.setModel(new DefaultComboBoxModel(owner.locations));
    
	}
}
