package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerAccessListener600 implements ActionListener{
    private StatisticsPanel owner;
    OwnerAccessListener600(StatisticsPanel owner){
        this.owner = owner;
    }
    /**
     * The event is ignored; this opens the owner's resting heart rate view.
     */
    public final void actionPerformed(ActionEvent e){
        owner.showRestingHeartRate();
    }
}
