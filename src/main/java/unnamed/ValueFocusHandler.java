package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// Referenced classes of package unnamed:
//            FindDialog

final class ValueFocusHandler extends FocusAdapter
{

    /**
     * Focus gain and loss pass only the event to FindDialog, never the owning dialog.
     */
    ValueFocusHandler(FindDialog finddialog)
    {
        owner = finddialog;
    }

    public final void focusGained(FocusEvent focusevent)
    {
        // Selecting all on entry lets typing replace the value; focusLost clears the selection so
        // none lingers.
        FindDialog.selectAllText(focusevent);
    }

    public final void focusLost(FocusEvent focusevent)
    {
        FindDialog.clearTextSelection(focusevent);
    }

    private FindDialog owner;
}
