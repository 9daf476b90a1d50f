package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * New Item button of the recipe manager: adds a recipe to the current folder once unsaved edits are settled.
 */
final class NewItemButtonListener implements ActionListener {
    private RecipeEditor owner;

    NewItemButtonListener(RecipeEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // Settling unsaved edits and adding the recipe both happen in newItemClicked; this class
        // only forwards the click.
        RecipeEditor.newItemClicked(owner);
    }
}
