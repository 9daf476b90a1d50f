package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus gain uses the static icon method, while focus loss goes to the owner's
 * changeSearchHelpIcon4.
 */
final class FocusHandlerFive extends FocusAdapter {
    private FoodSearchPanel2 owner;

    FocusHandlerFive(FoodSearchPanel2 owner) {
        this.owner = owner;
    }

    public void focusGained(FocusEvent e) {
        FoodSearchPanel2.changeSearchHelpIcon(e);
    }

    public void focusLost(FocusEvent e) {
        owner.changeSearchHelpIcon4(e);
    }
}
