package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// Referenced classes of package unnamed:
//            FindDialog

final class MainWindowFocusHandler extends FocusAdapter
{

    /**
     * Focus gain and loss pass only the event to FindDialog, never the owning dialog.
     */
    MainWindowFocusHandler(FindDialog finddialog)
    {
        owner = finddialog;
    }

    public final void focusGained(FocusEvent focusevent)
    {
        FindDialog.access$200(focusevent);
    }

    public final void focusLost(FocusEvent focusevent)
    {
        FindDialog.access$300(focusevent);
    }

    private FindDialog owner;
}
