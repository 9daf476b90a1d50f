/*
 * Selects all text in a field when it gains focus and clears the selection when it loses focus, so
 * typing replaces the whole value. The event's component must be a JTextField.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

final class SelectAllOnFocusListener extends FocusAdapter
{

    SelectAllOnFocusListener(CardioFilterDialog cardiofilterdialog)
    {
        super();
        dialog = cardiofilterdialog;
    }

    @Override
    public final void focusGained(FocusEvent focusevent)
    {
        ((JTextField)focusevent.getComponent()).selectAll();
    }

    /**
     * select(0, 0) collapses the selection to the start of the text.
     */
    @Override
    public final void focusLost(FocusEvent focusevent)
    {
        ((JTextField)focusevent.getComponent()).select(0, 0);
    }

    private CardioFilterDialog dialog;
}
