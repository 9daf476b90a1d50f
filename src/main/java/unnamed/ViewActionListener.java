/*
 * Any action event calls the static EntryEditor.handleView with the editor given at construction;
 * the event object is not used.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ViewActionListener implements ActionListener {
    private EntryEditor owner;
    
    ViewActionListener(EntryEditor owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        EntryEditor.handleView(owner);
    }
}
