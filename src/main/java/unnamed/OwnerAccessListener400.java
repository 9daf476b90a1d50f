package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerAccessListener400 implements ActionListener{
    private StatisticsPanel owner;
    OwnerAccessListener400(StatisticsPanel owner){
        this.owner = owner;
    }
    /**
     * The event is ignored; this opens the owner's anatomical measurements view.
     */
    public final void actionPerformed(ActionEvent e){
        owner.showAnatomicalMeasurements();
    }
}
