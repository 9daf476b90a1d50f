/*
 * Calls the owning CustomFoodDialog's updateAddButton on every typed key, whichever key it was.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyTypedHandler extends KeyAdapter {
    private CustomFoodDialog owner;

    KeyTypedHandler(CustomFoodDialog owner) {
        this.owner = owner;
    }

    public void keyTyped(KeyEvent e) {
        owner.updateAddButton();
    }
}
