package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Calls the owner's testUnique on every typed key.
 */
final class KeyTypedHandlerTwo extends KeyAdapter {
    private CustomFoodDialog owner;

    KeyTypedHandlerTwo(CustomFoodDialog owner) {
        this.owner = owner;
    }

    public void keyTyped(KeyEvent e) {
        owner.testUnique();
    }
}
