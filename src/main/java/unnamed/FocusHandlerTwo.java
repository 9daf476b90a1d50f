/*
 * Focus listener routing gained focus to BmiDialog.selectAllText and lost focus to
 * BmiDialog.clearTextSelection.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusHandlerTwo extends FocusAdapter
{
    // declare fields
    private BmiDialog dlg;
    
    FocusHandlerTwo(BmiDialog dlg)
    {
        this.dlg = dlg;
    }
    
    public final void focusGained(FocusEvent fe)
    {
        // Hands over the event rather than the stored dialog.
        BmiDialog.selectAllText(fe);
    }
    
    public final void focusLost(FocusEvent fe)
    {
        BmiDialog.clearTextSelection(fe);
    }
}
