/*
 * Calls CustomFoodDialog.closeDialog with the stored dialog when its window is asked to close;
 * every other window callback keeps WindowAdapter's empty default and does nothing.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// window listener class
final class CustomFoodWindowCloseHandler extends WindowAdapter {
    private CustomFoodDialog owner;

    // constructor
    CustomFoodWindowCloseHandler(CustomFoodDialog owner) {
        this.owner = owner;
        return;
    }
    // handle window closing
    @Override
    public final void windowClosing(WindowEvent windowEvent) {
        CustomFoodDialog.closeDialog(owner);
    }
}
