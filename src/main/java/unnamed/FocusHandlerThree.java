/*
 * Focus listener forwarding each gain to BmiDialog.selectAllText and each loss to
 * BmiDialog.clearTextSelection.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusHandlerThree extends FocusAdapter
{
    //declare fields
    private BmiDialog dlg;
    
    FocusHandlerThree(BmiDialog dlg)
    {
        this.dlg = dlg;
    }
    
    public final void focusGained(FocusEvent fe)
    {
        // Only the event is handed over; the stored dialog is not passed.
        BmiDialog.selectAllText(fe);
    }
    
    public final void focusLost(FocusEvent fe)
    {
        BmiDialog.clearTextSelection(fe);
    }
}
