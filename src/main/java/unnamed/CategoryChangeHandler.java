package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package unnamed:
//            FindDialog

final class CategoryChangeHandler
    implements ActionListener
{

    /**
     * Action listener that ignores the event and passes only the owner dialog to FindDialog.
     */
    CategoryChangeHandler(FindDialog finddialog)
    {
        owner = finddialog;
    }

    /**
     * Any action on the source refills the owner dialog's field list. The event itself is never
     * read.
     */
    public final void actionPerformed(ActionEvent actionevent)
    {
        FindDialog.updateFieldList(owner);
    }

    private FindDialog owner;
}
