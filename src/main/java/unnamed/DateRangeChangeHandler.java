package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package unnamed:
//            FindDialog

final class DateRangeChangeHandler
    implements ActionListener
{

    /**
     * Action listener that ignores the event and passes only the owner dialog to FindDialog.
     */
    DateRangeChangeHandler(FindDialog finddialog)
    {
        owner = finddialog;
    }

    /**
     * Every action event leads to the same update, whatever its source; the event object is never
     * inspected.
     */
    public final void actionPerformed(ActionEvent actionevent)
    {
        FindDialog.updateDateRangeControls(owner);
    }

    private FindDialog owner;
}
