/*
 * Hands every focus gained and focus lost event of its field to CalculatorDialog2's static
 * fieldFocusGained and fieldFocusLost methods without any further processing.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PaceSecondsFocusHandler extends FocusAdapter
{
    private CalculatorDialog2 owner;

    PaceSecondsFocusHandler(CalculatorDialog2 owner)
    {
        this.owner = owner;
    }

    public final void focusGained(FocusEvent e)
    {
        CalculatorDialog2.fieldFocusGained(e);
    }

    public final void focusLost(FocusEvent e)
    {
        CalculatorDialog2.fieldFocusLost(e);
    }
}
