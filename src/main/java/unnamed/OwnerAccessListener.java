package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**ActionListener for statistics panel*/
final class OwnerAccessListener implements ActionListener{
    private StatisticsPanel owner;
    OwnerAccessListener(StatisticsPanel owner){
        this.owner = owner;
    }
    /**
     * Any action from the bound control opens the owner's advanced view; the event is ignored.
     */
    public final void actionPerformed(ActionEvent e){
        owner.showAdvanced();
    }
}
