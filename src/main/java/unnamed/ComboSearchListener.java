package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs the owner's combo search on any action.
 */
final class ComboSearchListener implements ActionListener {
    private EntryToolbar owner = null;
    
    ComboSearchListener(EntryToolbar owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        EntryToolbar.searchCombo(owner);
    }
}
