/*
 * Selects a text field's entire contents when it gains focus and clears the selection when it
 * loses focus, casting the event source to JTextField each time.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

final class ResultFieldFocusListener extends FocusAdapter
{
    private HeartRateDialog owner;

    ResultFieldFocusListener(HeartRateDialog owner)
    {
        this.owner = owner;
    }

    public final void focusGained(FocusEvent e)
    {
        ((JTextField)(e.getComponent())).selectAll();
    }

    public final void focusLost(FocusEvent e)
    {
        ((JTextField)(e.getComponent())).select(0, 0);
    }
}
