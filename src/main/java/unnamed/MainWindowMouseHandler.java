package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Referenced classes of package unnamed:
//            FindDialog

final class MainWindowMouseHandler extends MouseAdapter
{

    /**
     * Passes both the owning dialog and the click event on to FindDialog.
     */
    MainWindowMouseHandler(FindDialog finddialog)
    {
        owner = finddialog;
    }

    public final void mouseClicked(MouseEvent mouseevent)
    {
        FindDialog.access$1100(owner, mouseevent);
    }

    private FindDialog owner;
}
