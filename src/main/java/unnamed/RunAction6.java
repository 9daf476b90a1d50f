/*
 * Action listener holding a FoodSearchPanel2; on each action event it calls that panel's search,
 * ignoring which component fired it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the owner's search.
 */
final class RunAction6 implements ActionListener {
    private FoodSearchPanel2 owner;

    RunAction6(FoodSearchPanel2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.search();
    }
}
