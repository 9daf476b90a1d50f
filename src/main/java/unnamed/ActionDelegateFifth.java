package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action event calls EditorPanel.onSelectNoGroups with the owner; event details are ignored.
 */
final class ActionDelegateFifth implements ActionListener {
    private EditorPanel owner;

    ActionDelegateFifth(EditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        EditorPanel.onSelectNoGroups(owner);
    }
}
