/*
 * Any action event calls the static EntryEditor.handleDelete with the editor given at
 * construction; the event object is not used.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteActionListener implements ActionListener {
    private EntryEditor owner;
    
    DeleteActionListener(EntryEditor owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        EntryEditor.handleDelete(owner);
    }
}
