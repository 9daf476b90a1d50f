package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package unnamed:
//            FindDialog

final class MainWindowActionHandlerL
    implements ActionListener
{

    /**
     * Action listener that ignores the event and passes only the owner dialog to FindDialog.
     */
    MainWindowActionHandlerL(FindDialog finddialog)
    {
        owner = finddialog;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        FindDialog.access$600(owner);
    }

    private FindDialog owner;
}
