package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action event calls EditorPanel.onNewProfile with the owner; event details are ignored.
 */
final class NewProfileMenuListener implements ActionListener {
    private EditorPanel owner;

    NewProfileMenuListener(EditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The owner is passed through unchanged, so a null owner reaches onNewProfile as null.
        EditorPanel.onNewProfile(owner);
    }
}
