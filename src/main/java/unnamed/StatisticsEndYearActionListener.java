/*
 * Calls StatisticsPanel.endYearChanged for the owning panel on each action event, without reading
 * the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StatisticsEndYearActionListener implements ActionListener
{
    private StatisticsPanel owner;

    StatisticsEndYearActionListener(StatisticsPanel parmOwner)
    {
        super();

        owner = parmOwner;
    }

    @Override
    public final void actionPerformed(ActionEvent parmEvent)
    {
        StatisticsPanel.endYearChanged(owner);
    }
}
