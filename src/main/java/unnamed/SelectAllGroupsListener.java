package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action event calls EditorPanel.onSelectAllGroups with the owner; event details are ignored.
 */
final class SelectAllGroupsListener implements ActionListener {
    private EditorPanel owner;

    /**
     * The owner is kept for the listener's lifetime; a null owner reaches onSelectAllGroups
     * unchecked.
     */
    SelectAllGroupsListener(EditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        EditorPanel.onSelectAllGroups(owner);
    }
}
