/*
 * Action listener bound to one FoodSearchPanel2; each action event calls its onMatchSelected, and
 * the event's source and command are never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the owner's onMatchSelected.
 */
final class StepAction implements ActionListener {
    private FoodSearchPanel2 owner;

    StepAction(FoodSearchPanel2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.onMatchSelected();
    }
}
