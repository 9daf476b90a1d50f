package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerAccessListener300 implements ActionListener{
    private StatisticsPanel owner;
    OwnerAccessListener300(StatisticsPanel owner){
        this.owner = owner;
    }
    /**
     * The event is ignored; this closes the Statistics tab.
     */
    public final void actionPerformed(ActionEvent e){
        StatisticsPanel.closeRequested(owner);
    }
}
