package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action event, whatever its source, calls EditorPanel.onFieldChanged with the owner.
 */
final class ActionDelegateThirteenth implements ActionListener {
    private EditorPanel owner;

    ActionDelegateThirteenth(EditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        EditorPanel.onFieldChanged(owner);
    }
}
