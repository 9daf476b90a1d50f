/*
 * Calls refresh on the owning StatisticsPanel for each weekly action, never reading the event's
 * contents.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StatisticsWeeklyActionListener implements ActionListener{
    private StatisticsPanel owner;
    StatisticsWeeklyActionListener(StatisticsPanel owner){
        this.owner = owner;
    }
    public final void actionPerformed(ActionEvent e){
        owner.refresh();
    }
}
