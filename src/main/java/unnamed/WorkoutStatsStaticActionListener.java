package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Start day box of Group Statistics: rebuilds the table (nothing happens before data is collected).
 */
final class WorkoutStatsStaticActionListener implements ActionListener
{
    private WorkoutStatsPanel owner;

    WorkoutStatsStaticActionListener(WorkoutStatsPanel parmOwner)
    {
        super();

        owner = parmOwner;
    }

    @Override
    public final void actionPerformed(ActionEvent parmEvent)
    {
        owner.refreshTable();
    }
}
