/*
 * Any action event calls the static EntryEditor.handlePrint with the editor given at construction;
 * the event object is not used.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintActionListener implements ActionListener {
    private EntryEditor owner;
    
    PrintActionListener(EntryEditor owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        EntryEditor.handlePrint(owner);
    }
}
