/*
 * Relays each action event to the owning form's handleTertiaryAction method; the event object
 * itself is never read or passed on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WeightTrainingWizardActionListener implements ActionListener {
    private WeightTrainingForm owner = null;

    WeightTrainingWizardActionListener(WeightTrainingForm owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.handleTertiaryAction();
    }

}
