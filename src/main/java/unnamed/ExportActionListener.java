package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Exports the owner's entries on any action.
 */
final class ExportActionListener implements ActionListener {
    private EntryToolbar owner;
    
    ExportActionListener(EntryToolbar owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        EntryToolbar.exportEntries(owner);
    }
}
