package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// Referenced classes of package unnamed:
//            FindDialog

final class WindowCloseHandler extends WindowAdapter
{

    /**
     * On window closing, passes only the owning dialog to FindDialog; the event itself is not
     * used.
     */
    WindowCloseHandler(FindDialog finddialog)
    {
        owner = finddialog;
    }

    public final void windowClosing(WindowEvent windowevent)
    {
        // closeDialog is static, so the dialog to close comes from the constructor argument, not
        // from the event's window.
        FindDialog.closeDialog(owner);
    }

    private FindDialog owner;
}
