/*
 * Passes each action event to StatisticsPanel.rangeSelectionChanged for the owning panel; the
 * event itself is not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectorActionListener implements ActionListener
{
    private StatisticsPanel owner;

    SelectorActionListener(StatisticsPanel parmOwner)
    {
        super();

        // Initialize members
        owner = parmOwner;
    }

    @Override
    public final void actionPerformed(ActionEvent parmEvent)
    {
        StatisticsPanel.rangeSelectionChanged(owner);
    }
}
