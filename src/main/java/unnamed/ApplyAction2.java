package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the owner's runSearchCommand.
 */
final class ApplyAction2 implements ActionListener {
    private FoodSearchPanel2 owner;

    ApplyAction2(FoodSearchPanel2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.runSearchCommand();
    }
}
