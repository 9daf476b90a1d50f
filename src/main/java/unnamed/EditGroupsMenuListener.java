package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action event calls EditorPanel.onEditGroups with the owner; event details are ignored.
 */
final class EditGroupsMenuListener implements ActionListener {
    /**
     * EditorPanel registers this on the Edit Groups... item of the group list's popup menu.
     */
    private EditorPanel owner;

    EditGroupsMenuListener(EditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        EditorPanel.onEditGroups(owner);
    }
}
