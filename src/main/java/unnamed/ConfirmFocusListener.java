/*
 * Selects all text in the field when it gains focus, so typing replaces the default value, and
 * clears the selection when focus leaves; the cast requires the event source to be a JTextField.
 */
package unnamed;

import java.awt.event.FocusAdapter;

import javax.swing.JTextField;

final class ConfirmFocusListener
    extends FocusAdapter {

    private ConfirmDialog2 dialog;

    ConfirmFocusListener(ConfirmDialog2 dialog) {
        super();
        this.dialog = dialog;
    }

    public final void focusGained(java.awt.event.FocusEvent ev) {
        ( (JTextField) ev.getComponent()).selectAll();
    }

    public final void focusLost(java.awt.event.FocusEvent ev) {
        // Deselect text
        ( (JTextField) ev.getComponent()).select(0, 0);
    }
}
