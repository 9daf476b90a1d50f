/*
 * Unlike the other CustomFoodDialog focus handlers, this one routes focus gain to
 * CustomFoodDialog.highlightText and focus loss to unhighlightText, passing each static method
 * only the FocusEvent.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// focus handler class
final class CustomFoodFocusHandlerL extends FocusAdapter {
    private CustomFoodDialog owner;

    // constructor
    CustomFoodFocusHandlerL(CustomFoodDialog owner) {
        this.owner = owner;
        return;
    }
    // handle focus gained
    @Override
    public final void focusGained(FocusEvent focusEvent) {
        CustomFoodDialog.highlightText(focusEvent);
    }
    // handle focus lost
    @Override
    public final void focusLost(FocusEvent focusEvent) {
        CustomFoodDialog.unhighlightText(focusEvent);
    }
}
