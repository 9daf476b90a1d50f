package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StatisticsEndMonthListener implements ActionListener{
    private StatisticsPanel owner;
    StatisticsEndMonthListener(StatisticsPanel owner){
        this.owner = owner;
    }
    /**
     * The event is ignored; a new end month rebuilds the end-day choices and the table.
     */
    public final void actionPerformed(ActionEvent e){
        // Goes through the helper, not a plain refresh, because the end-day choices are rebuilt
        // too.
        StatisticsPanel.endMonthChanged(owner);
    }
}
