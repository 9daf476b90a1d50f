/*
 * Handles the OK button by marking the dialog as confirmed and hiding it, which ends the blocking
 * setVisible(true) call of the modal dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>ActionListener for the OK button</p>
 */
final class ConfirmActionListener
    implements ActionListener {

    private ConfirmDialog2 dialog;

    ConfirmActionListener(ConfirmDialog2 dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent e) {
        dialog.confirmed = true;
        dialog.setVisible(false);
    }
}
