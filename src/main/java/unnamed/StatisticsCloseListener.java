package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StatisticsCloseListener implements ActionListener{
    private StatisticsPanel owner;
    StatisticsCloseListener(StatisticsPanel owner){
        this.owner = owner;
    }
    /**
     * The event is ignored; this closes the Statistics tab.
     */
    public final void actionPerformed(ActionEvent e){
        // The panel goes to the static helper, which closes its tab; nothing else happens here.
        StatisticsPanel.closeRequested(owner);
    }
}
