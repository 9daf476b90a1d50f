package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action event calls EditorPanel.onSelectNoGroups with the owner; event details are ignored.
 */
final class SelectNoGroupsListener implements ActionListener {
    private EditorPanel owner;

    /**
     * The owner is kept for the listener's lifetime; a null owner is passed on unchecked.
     */
    SelectNoGroupsListener(EditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        EditorPanel.onSelectNoGroups(owner);
    }
}
