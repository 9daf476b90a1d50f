package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action event calls EditorPanel.onNewProfile with the owner; event details are ignored.
 */
final class ActionDelegateThird implements ActionListener {
    private EditorPanel owner;

    ActionDelegateThird(EditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        EditorPanel.onNewProfile(owner);
    }
}
