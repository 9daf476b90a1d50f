package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerAccessListener600 implements ActionListener{
    private StatisticsPanel owner;
    OwnerAccessListener600(StatisticsPanel owner){
        this.owner = owner;
    }
    /**
     * The event is ignored; a new start year rebuilds the start-day choices and the table.
     */
    public final void actionPerformed(ActionEvent e){
        StatisticsPanel.startYearChanged(owner);
    }
}
