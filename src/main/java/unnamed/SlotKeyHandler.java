/*
 * Hands each typed-key event to the owning MealCardPrinter's checkHotKeys; presses and releases
 * keep KeyAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SlotKeyHandler extends KeyAdapter {
    
    private MealCardPrinter owner;   
    
    SlotKeyHandler(MealCardPrinter _owner) { owner = _owner; }
    
    public final void keyTyped(KeyEvent ev) { owner.checkHotKeys(ev); };
}
