/*
 * Calls cut on the stored FolderTreeDialog for each action event, with no check for a selected
 * node first; the event itself is not used.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// action listener class
final class FolderTreeRefreshActionHandler implements ActionListener {

    private FolderTreeDialog owner;

    // constructor
    FolderTreeRefreshActionHandler(FolderTreeDialog owner) {
        this.owner = owner;
        return;
    }
    // handle action
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        owner.cut();
    }
}
