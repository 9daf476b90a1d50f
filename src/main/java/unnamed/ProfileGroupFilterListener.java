package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action event calls EditorPanel.onGroupFilterChanged with the owner; event details are ignored.
 */
final class ProfileGroupFilterListener implements ActionListener {
    private EditorPanel owner;

    ProfileGroupFilterListener(EditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Fires on any action event from the filter box, including selections set by code.
        EditorPanel.onGroupFilterChanged(owner);
    }
}
