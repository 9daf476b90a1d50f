package unnamed;

import javax.swing.AbstractListModel;

/**
 * List model that reads program names straight from the dialog's sorted items vector.
 */
final class MealProgramListModel extends AbstractListModel
{
    /** Parent dialog */
    private MealProgramDialog2 dialog = null;

    /**
     * Constructor.
     *
     * @param d Parent dialog
     */
    MealProgramListModel(MealProgramDialog2 d)
    {
        super();
        dialog = d;
    }

    /**
     * Required override.
     *
     * @return Collection size
     */
    @Override
	public final int getSize()
    {
        // Reads the vector on each call and never fires change events, so later edits to items do
        // not refresh the list.
        return dialog.items.size();
    }

    /**
     * Required override.
     *
     * @return Item name
     */
    @Override
	public final Object getElementAt(int i)
    {
        // Index is trusted to be within 0 to size-1, as JList supplies it.
        return dialog.items.elementAt(i);
    }
}
