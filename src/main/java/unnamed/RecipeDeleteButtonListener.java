package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delete button of the recipe manager: asks, then removes the selected recipe or folder and all below it.
 */
final class RecipeDeleteButtonListener implements ActionListener {
    private RecipeEditor owner;

    RecipeDeleteButtonListener(RecipeEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // The confirmation and the removal of everything below the node both happen inside
        // deleteClicked.
        RecipeEditor.deleteClicked(owner);
    }
}
