package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package unnamed:
//            FindDialog

final class FindButtonHandler
    implements ActionListener
{

    /**
     * Any action event runs the owner's search, the same as ValueActionHandler.
     */
    FindButtonHandler(FindDialog finddialog)
    {
        owner = finddialog;
    }

    /**
     * The event source is ignored, so one instance can serve several components.
     */
    public final void actionPerformed(ActionEvent actionevent)
    {
        owner.search();
    }

    private FindDialog owner;
}
