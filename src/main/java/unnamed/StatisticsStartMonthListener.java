package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StatisticsStartMonthListener implements ActionListener{
    private StatisticsPanel owner;
    StatisticsStartMonthListener(StatisticsPanel owner){
        this.owner = owner;
    }
    /**
     * The event is ignored; a new start month rebuilds the start-day choices and the table.
     */
    public final void actionPerformed(ActionEvent e){
        // Not a plain refresh: the helper also rebuilds the start-day choices for the new month.
        StatisticsPanel.startMonthChanged(owner);
    }
}
