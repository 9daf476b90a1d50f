package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerAccessListener700 implements ActionListener{
    private StatisticsPanel owner;
    OwnerAccessListener700(StatisticsPanel owner){
        this.owner = owner;
    }
    /**
     * The event is ignored; a new end month rebuilds the end-day choices and the table.
     */
    public final void actionPerformed(ActionEvent e){
        StatisticsPanel.endMonthChanged(owner);
    }
}
