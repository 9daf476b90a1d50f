/*
 * Any action event calls the static EntryEditor.handleEdit with the editor given at construction;
 * the event object is not used.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditActionListener implements ActionListener {
    private EntryEditor owner;
    
    EditActionListener(EntryEditor owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        EntryEditor.handleEdit(owner);
    }
}
