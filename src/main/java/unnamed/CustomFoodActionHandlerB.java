/*
 * Forwards each action event to the static CustomFoodDialog.addFood with the dialog given at
 * construction, so the listener holds no logic of its own beyond that call.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// action handler class
final class CustomFoodActionHandlerB implements ActionListener {
    private CustomFoodDialog owner;

    // constructor
    CustomFoodActionHandlerB(CustomFoodDialog owner) {
        this.owner = owner;
        return;
    }
    // handle action
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        CustomFoodDialog.addFood(owner);
    }
}
