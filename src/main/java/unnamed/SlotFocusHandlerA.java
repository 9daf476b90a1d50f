/*
 * Passes focus gained to the owning MealCardPrinter's setSlotBorder and focus lost to its
 * removeSlotBorder, handing each the focus event unchanged.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SlotFocusHandlerA extends FocusAdapter {
    
    private MealCardPrinter owner;   
    
    SlotFocusHandlerA(MealCardPrinter _owner) { owner = _owner; }
    
    public final void focusGained(FocusEvent ev) { owner.setSlotBorder(ev); };
    public final void focusLost(FocusEvent ev) { owner.removeSlotBorder(ev); };
}
