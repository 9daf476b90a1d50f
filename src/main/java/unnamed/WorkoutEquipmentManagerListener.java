package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WorkoutEquipmentManagerListener implements ActionListener {

    private WorkoutDialog dialog = null;

    WorkoutEquipmentManagerListener(WorkoutDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Current check marks are read before reloading. After the manager changes the equipment,
     * previously checked items keep their checks.
     */
    public final void actionPerformed(ActionEvent e) {
        // Edit equipment
        dialog.mainFrame.openTrainingEquipmentManager();
        // Refresh data
        Preference pref = dialog.readValues();
        dialog.loadEquipment(pref.note);
    }

}
