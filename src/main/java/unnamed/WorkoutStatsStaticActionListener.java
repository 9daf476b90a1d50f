package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes button actions to a static method of WorkoutStatsPanel; owner is kept but not used here.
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
        WorkoutStatsPanel.access$700();
    }
}
