package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action event calls EditorPanel.onSelectAllGroups with the owner; event details are ignored.
 */
final class ActionDelegateFourth implements ActionListener {
    private EditorPanel owner;

    ActionDelegateFourth(EditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        EditorPanel.onSelectAllGroups(owner);
    }
}
