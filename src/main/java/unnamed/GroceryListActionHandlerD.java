/*
 * Forwards each action event to the static GroceryListWindow.onDelete with the stored window;
 * nothing from the event reaches that method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// action handler class
final class GroceryListActionHandlerD implements ActionListener {
    private GroceryListWindow owner;

    // constructor
    GroceryListActionHandlerD(GroceryListWindow owner) {
        this.owner = owner;
        return;
    }
    // handle action
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        GroceryListWindow.onDelete(owner);
    }
}
