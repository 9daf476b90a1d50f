package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes any toolbar button action to the owner's handler.
 */
final class ToolbarButtonListener implements ActionListener {
    private EntryToolbar owner;
    
    ToolbarButtonListener(EntryToolbar owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        EntryToolbar.handleToolbarButton(owner);
    }
}
