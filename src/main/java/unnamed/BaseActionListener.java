/*
 * Calls refresh on the owning StatisticsPanel for every action event it receives; the event's
 * contents are never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**ActionListener for statistics panel*/
final class BaseActionListener implements ActionListener{
    private StatisticsPanel owner;
    BaseActionListener(StatisticsPanel owner){
        this.owner = owner;
    }
    public final void actionPerformed(ActionEvent e){
        owner.refresh();
    }
}
