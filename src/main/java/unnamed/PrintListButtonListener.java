package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Print List button of the recipe manager: prints the list of all recipes.
 */
final class PrintListButtonListener implements ActionListener {
    private RecipeEditor owner;

    PrintListButtonListener(RecipeEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // Instance call like printItem; neither the event nor the tree selection is passed.
        owner.printList();
    }
}
