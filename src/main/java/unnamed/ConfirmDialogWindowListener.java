package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * <p>WindowListener that hides the confirmation dialog when it is closed</p>
 *
 */
final class ConfirmDialogWindowListener
    extends WindowAdapter {

    private ConfirmDialog2 dialog;

    ConfirmDialogWindowListener(ConfirmDialog2 dialog) {
        super();
        this.dialog = dialog;
    }

    public final void windowClosing(WindowEvent e) {
        // The dialog is only hidden and confirmed is not changed, so closing counts as not
        // confirmed.
        dialog.setVisible(false);
    }
}
