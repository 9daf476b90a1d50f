/*
 * Focus listener that sends focus gains to BmiDialog.selectAllText and focus losses to
 * BmiDialog.clearTextSelection.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusHandlerOne extends FocusAdapter
{
    //declare fields
    private BmiDialog dlg;
    
    FocusHandlerOne(BmiDialog dlg)
    {
        this.dlg = dlg;
    }
    
    public final void focusGained(FocusEvent fe)
    {
        // Passes the event itself, not the stored dialog.
        BmiDialog.selectAllText(fe);
    }
    
    public final void focusLost(FocusEvent fe)
    {
        BmiDialog.clearTextSelection(fe);
    }
}
