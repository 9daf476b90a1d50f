package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the owner's match handler.
 */
final class SaveAction22 implements ActionListener {
    private FoodSearchPanel2 owner;

    SaveAction22(FoodSearchPanel2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        FoodSearchPanel2.onMatchChanged(owner);
    }
}
