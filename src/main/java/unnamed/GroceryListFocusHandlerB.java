/*
 * Sends focus gain to GroceryListWindow.onFocusGained and focus loss to
 * GroceryListWindow.onFocusLost, handing each static method only the FocusEvent; the handler adds
 * no checks of its own.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// focus handler class
final class GroceryListFocusHandlerB extends FocusAdapter {
    private GroceryListWindow owner;

    // constructor
    GroceryListFocusHandlerB(GroceryListWindow owner) {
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
