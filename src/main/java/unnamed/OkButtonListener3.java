/*
 * Hides the owning modal workout dialog on each action event; it is hidden rather than disposed,
 * and the event is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkButtonListener3 implements ActionListener {
    private WorkoutDialog dialog = null;

    OkButtonListener3(WorkoutDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent e) {
        dialog.setVisible(false);
    }
}
