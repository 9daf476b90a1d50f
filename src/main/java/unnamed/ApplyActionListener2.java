package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes any action to the editor's apply handler.
 */
final class ApplyActionListener2 implements ActionListener {
    private EntryEditor owner;
    
    ApplyActionListener2(EntryEditor owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        EntryEditor.handleApply(owner);
    }
}
