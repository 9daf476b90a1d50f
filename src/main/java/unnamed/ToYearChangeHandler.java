package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package unnamed:
//            FindDialog

final class ToYearChangeHandler
    implements ActionListener
{

    /**
     * Any action event refreshes the owner from its day box; the event itself is not used.
     */
    ToYearChangeHandler(FindDialog finddialog)
    {
        // The dialog is fixed at construction; one handler serves one FindDialog only.
        owner = finddialog;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        owner.updateFromDayBox();
    }

    private FindDialog owner;
}
