package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action event calls EditorPanel.onUnitsChanged with the owner; event details are ignored.
 */
final class ProfileUnitsListener implements ActionListener {
    private EditorPanel owner;

    ProfileUnitsListener(EditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Units changes have their own handler, unlike gender and height, which share
        // onFieldChanged.
        EditorPanel.onUnitsChanged(owner);
    }
}
