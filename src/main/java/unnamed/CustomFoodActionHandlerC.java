/*
 * Passes every action event on as a call to CustomFoodDialog.modifySelectedFood with the stored
 * dialog; the ActionEvent is dropped, so the dialog method works only from its own state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// action handler class
final class CustomFoodActionHandlerC implements ActionListener {
    private CustomFoodDialog owner;

    // constructor
    CustomFoodActionHandlerC(CustomFoodDialog owner) {
        this.owner = owner;
        return;
    }
    // handle action
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        CustomFoodDialog.modifySelectedFood(owner);
    }
}
