package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the owner's omit-contributed handler.
 */
final class ApplyAction2 implements ActionListener {
    private FoodSearchPanel2 owner;

    ApplyAction2(FoodSearchPanel2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        FoodSearchPanel2.updateOmitContributed(owner);
    }
}
