/*
 * Selects a text field's whole contents when it gains focus, so typing replaces the old value, and
 * drops that selection on focus loss.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

final class TemperatureFocusListener extends FocusAdapter {

    private WorkoutDialog dialog = null;

    TemperatureFocusListener(WorkoutDialog dialog) {
        this.dialog = dialog;
    }

    public final void focusGained(FocusEvent e) {
        // The cast requires that this listener is attached only to JTextField components.
        JTextField x = (JTextField) e.getComponent();
        x.selectAll();
    }

    public final void focusLost(FocusEvent e) {
        JTextField x = (JTextField) e.getComponent();
        x.select(0, 0);
    }

}
