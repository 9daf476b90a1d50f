package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerAccessListener700 implements ActionListener{
    private StatisticsPanel owner;
    OwnerAccessListener700(StatisticsPanel owner){
        this.owner = owner;
    }
    /**
     * The event is ignored; this opens the owner's blood pressure view.
     */
    public final void actionPerformed(ActionEvent e){
        owner.showBloodPressure();
    }
}
