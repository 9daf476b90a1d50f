package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Passes every key press to the owner's table key handler.
 */
final class KeyPressedHandler extends KeyAdapter {
    private FoodSearchPanel2 owner;

    KeyPressedHandler(FoodSearchPanel2 owner) {
        this.owner = owner;
    }

    public void keyPressed(KeyEvent e) {
        FoodSearchPanel2.onTableKeyPressed(owner, e);
    }
}
