package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * New Folder button of the recipe manager: adds a folder to the current folder once unsaved edits are settled.
 */
final class NewFolderButtonListener implements ActionListener {
    private RecipeEditor owner;

    NewFolderButtonListener(RecipeEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // Settling unsaved edits and adding the folder both happen in newFolderClicked; this class
        // only forwards the click.
        RecipeEditor.newFolderClicked(owner);
    }
}
