package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Print Item button of the recipe manager: prints the recipe shown in the edit form.
 */
final class PrintItemButtonListener implements ActionListener {
    private RecipeEditor owner;

    PrintItemButtonListener(RecipeEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // Instance call; unlike the Modify, New and Delete buttons, no static RecipeEditor helper
        // is used.
        owner.printItem();
    }
}
