package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes each action to a second helper on the owning StatisticsPanel.
 */
final class SelectorSecondActionListener implements ActionListener
{
    private StatisticsPanel owner;

    SelectorSecondActionListener(StatisticsPanel parmOwner)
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
