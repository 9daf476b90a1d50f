package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes the owner's combo boxes on any action.
 */
final class ComboRefreshListener implements ActionListener {
    private EntryToolbar owner = null;
    
    ComboRefreshListener(EntryToolbar owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        EntryToolbar.refreshComboBoxes(owner);
    }
}
