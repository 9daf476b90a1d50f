/*
 * Relays focus changes to two static GroceryListWindow methods: focusGained hands the FocusEvent
 * to onFocusGained and focusLost hands it to onFocusLost, with no handling of its own in between.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// focus handler class
final class GroceryListFocusHandlerA extends FocusAdapter {
    private GroceryListWindow owner;

    // constructor
    GroceryListFocusHandlerA(GroceryListWindow owner) {
        this.owner = owner;
        return;
    }
    // handle focus gained
    @Override
    public final void focusGained(FocusEvent focusEvent) {
        GroceryListWindow.onFocusGained(focusEvent);
    }
    // handle focus lost
    @Override
    public final void focusLost(FocusEvent focusEvent) {
        GroceryListWindow.onFocusLost(focusEvent);
    }
}
