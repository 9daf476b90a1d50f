package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Modify button of the recipe manager: stores the edit form into the selected recipe or folder.
 */
final class ModifyButtonListener implements ActionListener {
    private RecipeEditor owner;

    ModifyButtonListener(RecipeEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // All button logic lives in RecipeEditor.modifyClicked; this class holds only the editor
        // reference it passes.
        RecipeEditor.modifyClicked(owner);
    }
}
