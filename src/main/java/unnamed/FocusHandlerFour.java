/*
 * Focus handler for a FoodSearchPanel2 field: gaining focus calls the static selectAllOnFocus and
 * losing it calls clearSelectionOnBlur, each given only the event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusHandlerFour extends FocusAdapter {
    private FoodSearchPanel2 owner;

    FocusHandlerFour(FoodSearchPanel2 owner) {
        this.owner = owner;
    }

    public void focusGained(FocusEvent e) {
        FoodSearchPanel2.selectAllOnFocus(e);
    }

    public void focusLost(FocusEvent e) {
        FoodSearchPanel2.clearSelectionOnBlur(e);
    }
}
