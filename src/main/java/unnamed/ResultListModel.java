package unnamed;

import javax.swing.AbstractListModel;

// Referenced classes of package unnamed:
//            FindDialog

final class ResultListModel extends AbstractListModel
{

    /**
     * List model backed directly by the owner's results vector, so it reflects that vector's
     * current size and contents.
     */
    ResultListModel(FindDialog finddialog)
    {
        owner = finddialog;
    }

    public final int getSize()
    {
        // This class never fires change events, so views learn of changes to results only when
        // notified elsewhere.
        return owner.results.size();
    }

    public final Object getElementAt(int i)
    {
        // There is no range check here: i must be between 0 and size - 1, or elementAt throws.
        return owner.results.elementAt(i);
    }

    private FindDialog owner;
}
