package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus gain selects the field's text, while focus loss goes to the owner's custom weight
 * handler.
 */
final class FocusHandlerFive extends FocusAdapter {
    private FoodSearchPanel2 owner;

    FocusHandlerFive(FoodSearchPanel2 owner) {
        this.owner = owner;
    }

    public void focusGained(FocusEvent e) {
        FoodSearchPanel2.selectAllOnFocus(e);
    }

    public void focusLost(FocusEvent e) {
        FoodSearchPanel2.onCustomWeightFocusLost(owner, e);
    }
}
