/*
 * Listener tied to a FoodSearchPanel2 that calls the panel's onMatchSelected on each action event,
 * without reading the event's source or command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the owner's onMatchSelected.
 */
final class StepAltAction2 implements ActionListener {
    private FoodSearchPanel2 owner;

    StepAltAction2(FoodSearchPanel2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.onMatchSelected();
    }
}
