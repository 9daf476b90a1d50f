/*
 * Focus handler for editor fields: gaining or losing focus passes the FocusEvent, not the owner,
 * to EntryEditor's static handleFocusGained or handleFocusLost.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusListener2 extends FocusAdapter {
    private EntryEditor owner;
    
    FieldFocusListener2(EntryEditor owner) {
        this.owner = owner;
    }
    
    @Override
    public final void focusGained(FocusEvent event) {
        EntryEditor.handleFocusGained(event);
    }
    
    @Override
    public final void focusLost(FocusEvent event) {
        EntryEditor.handleFocusLost(event);
    }
}
