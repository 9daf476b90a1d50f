/*
 * Relays focus changes to static CustomFoodDialog methods: gaining focus passes the FocusEvent to
 * selectAllText, losing it passes the same kind of event to clearTextSelection, and no other work
 * happens here.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// focus handler class
final class CustomFoodFocusHandlerB extends FocusAdapter {
    private CustomFoodDialog owner;

    // constructor
    CustomFoodFocusHandlerB(CustomFoodDialog owner) {
        this.owner = owner;
        return;
    }
    // handle focus gained
    @Override
    public final void focusGained(FocusEvent focusEvent) {
        CustomFoodDialog.selectAllText(focusEvent);
    }
    // handle focus lost
    @Override
    public final void focusLost(FocusEvent focusEvent) {
        CustomFoodDialog.clearTextSelection(focusEvent);
    }
}
