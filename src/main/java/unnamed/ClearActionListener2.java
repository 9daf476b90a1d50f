package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes any action to the editor's clear handler.
 */
final class ClearActionListener2 implements ActionListener {
    private EntryEditor owner;
    
    ClearActionListener2(EntryEditor owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        EntryEditor.handleClear(owner);
    }
}
