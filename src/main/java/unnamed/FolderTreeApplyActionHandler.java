package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// action listener class
final class FolderTreeApplyActionHandler implements ActionListener {

    private FolderTreeDialog owner;

    // constructor
    FolderTreeApplyActionHandler(FolderTreeDialog owner) {
        this.owner = owner;
        return;
    }
    // act only when a node is selected
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // With no selected node nothing runs; otherwise cut() must finish before confirmDelete()
        // is called.
        if (owner.selectedNode != null) {
            owner.cut();
            owner.confirmDelete();
        }
    }
}
