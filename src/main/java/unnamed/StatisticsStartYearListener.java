package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StatisticsStartYearListener implements ActionListener{
    private StatisticsPanel owner;
    StatisticsStartYearListener(StatisticsPanel owner){
        this.owner = owner;
    }
    /**
     * The event is ignored; a new start year rebuilds the start-day choices and the table.
     */
    public final void actionPerformed(ActionEvent e){
        // Handled like a start-month change rather than a plain refresh; the event is not used.
        StatisticsPanel.startYearChanged(owner);
    }
}
