package unnamed;

import javax.swing.AbstractListModel;

/**
 * List model that reads program names straight from the dialog's sorted items vector.
 */
final class WorkoutProgramListModel extends AbstractListModel
{
    /** Parent dialog */
    private WorkoutProgramDialog2 dialog = null;

    /**
     * Constructor.
     *
     * @param d Parent dialog
     */
    WorkoutProgramListModel(WorkoutProgramDialog2 d)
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
        // Reads the vector on each call and never fires change events, so later edits to items are
        // not shown.
        return dialog.items.size();
    }

    /**
     * Required override.
     *
     * @return Collection item
     */
    @Override
	public final Object getElementAt(int i)
    {
        // Index is trusted to be within 0 to size-1, as JList supplies it.
        return dialog.items.elementAt(i);
    }
}
