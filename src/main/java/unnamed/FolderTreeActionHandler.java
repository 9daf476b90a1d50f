package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// action listener class
final class FolderTreeActionHandler implements ActionListener {

    private FolderTreeDialog owner;

    // constructor
    FolderTreeActionHandler(FolderTreeDialog owner) {
        this.owner = owner;
        return;
    }
    // handle action
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // The action event is dropped; only the owner dialog is passed to its static helper.
        FolderTreeDialog.access$200(owner);
    }
}
