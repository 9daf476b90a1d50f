package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;

// Opens the location editor and reloads the location list.

final class WorkoutAddLocationListener implements ActionListener {
    private WorkoutDialog dialog = null;

    /**
     * mainFrame, locations and locationBox are read from the dialog at click time, not here, so
     * they must be set by then.
     */
    WorkoutAddLocationListener(WorkoutDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The editor is modal, so setVisible blocks until it closes. The model is then rebuilt so the
     * box shows the current contents of the locations list.
     */
    public final void actionPerformed(ActionEvent e) {
        // Edit locations
        EditListDialog editForm = new EditListDialog(
                dialog.mainFrame, "Edit Locations", dialog.locations);
        editForm.setVisible(true);
        dialog.locationBox.setModel(new DefaultComboBoxModel(dialog.locations));
    }

}
