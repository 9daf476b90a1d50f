package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Calls the owner's scheduleUpdate on every typed key, so the servings rescale runs after a pause.
 */
final class KeyTypedHandlerTwo extends KeyAdapter {
    private CustomFoodDialog owner;

    KeyTypedHandlerTwo(CustomFoodDialog owner) {
        this.owner = owner;
    }

    public void keyTyped(KeyEvent e) {
        CustomFoodDialog.scheduleUpdate(owner);
    }
}
