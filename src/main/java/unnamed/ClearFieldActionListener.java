/*
 * Clear button handler of an entry editor: any action event calls clearFields on the EntryEditor
 * given at construction, and the event itself is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearFieldActionListener implements ActionListener {
    private EntryEditor owner;
    
    ClearFieldActionListener(EntryEditor owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.clearFields();
    }
}
