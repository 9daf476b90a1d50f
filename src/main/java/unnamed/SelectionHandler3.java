package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * On every list selection change, including intermediate adjusting events, calls the owner's
 * loadSelectedFood.
 */
final class SelectionHandler3 implements ListSelectionListener {
    private CustomFoodDialog owner;

    SelectionHandler3(CustomFoodDialog owner) {
        this.owner = owner;
    }

    public void valueChanged(ListSelectionEvent lse) {
        CustomFoodDialog.loadSelectedFood(owner);
    }
}
