/*
 * Calls GroceryListWindow.onWindowClosing with the stored window when its window is asked to
 * close; every other window callback keeps WindowAdapter's empty default and does nothing.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// window listener class
final class GroceryListWindowCloseHandler extends WindowAdapter {
    private GroceryListWindow owner;

    // constructor
    GroceryListWindowCloseHandler(GroceryListWindow owner) {
        this.owner = owner;
        return;
    }
    // handle window closing
    @Override
    public final void windowClosing(WindowEvent windowEvent) {
        GroceryListWindow.onWindowClosing(owner);
    }
}
