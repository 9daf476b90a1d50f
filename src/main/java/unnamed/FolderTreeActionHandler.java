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
        // The action event is dropped; the owner asks before it deletes the selected node.
        owner.confirmDelete();
    }
}
