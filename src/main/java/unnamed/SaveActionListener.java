/*
 * Any action event calls the static EntryEditor.handleSave with the editor given at construction;
 * the event object is not used.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveActionListener implements ActionListener {
    private EntryEditor owner;
    
    SaveActionListener(EntryEditor owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        EntryEditor.handleSave(owner);
    }
}
