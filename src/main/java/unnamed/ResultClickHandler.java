package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Referenced classes of package unnamed:
//            FindDialog

final class ResultClickHandler extends MouseAdapter
{

    /**
     * Passes both the owning dialog and the click event on to FindDialog.
     */
    ResultClickHandler(FindDialog finddialog)
    {
        owner = finddialog;
    }

    /**
     * Every click, single or double, is passed on with no filtering here.
     * FindDialog.showSelectedResult decides what the click does.
     */
    public final void mouseClicked(MouseEvent mouseevent)
    {
        FindDialog.showSelectedResult(owner, mouseevent);
    }

    private FindDialog owner;
}
