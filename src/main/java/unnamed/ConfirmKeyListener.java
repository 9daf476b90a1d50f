/*
 * Treats Enter in the dialog's field like the OK button: it consumes the key, sets confirmed and
 * hides the dialog, which returns control to the caller.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ConfirmKeyListener
    extends KeyAdapter {

    private ConfirmDialog2 dialog;

    ConfirmKeyListener(ConfirmDialog2 dialog) {
        super();
        this.dialog = dialog;
    }

    public final void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            e.consume();
            dialog.confirmed = true;
            dialog.setVisible(false);
        }
    }
}
