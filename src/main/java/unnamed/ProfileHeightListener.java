package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action event calls EditorPanel.onFieldChanged with the owner; event details are ignored.
 */
final class ProfileHeightListener implements ActionListener {
    private EditorPanel owner;

    ProfileHeightListener(EditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Same call as the gender listener, so both fields lead to identical handling.
        EditorPanel.onFieldChanged(owner);
    }
}
