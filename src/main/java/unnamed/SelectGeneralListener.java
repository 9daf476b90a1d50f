/*
 * Selects "General" in the owning StatisticsPanel's category combo box whenever an action arrives;
 * the event itself is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectGeneralListener implements ActionListener{
    private StatisticsPanel owner;

    SelectGeneralListener(StatisticsPanel owner){
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent evt){
        this.owner.categoryCombo.setSelectedItem("General");
    }
}
