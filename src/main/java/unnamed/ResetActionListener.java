package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears the fields of the owning editor when an action is performed.
 */
final class ResetActionListener implements ActionListener {
    /**
     * The editor whose fields are cleared.
     */
    private EntryEditor owner;
    
    /**
     * Creates a new ResetActionListener object.
     *
     * @param   owner   The parent EntryEditor object.
     */
    ResetActionListener(EntryEditor owner) {
        this.owner = owner;
    }
    
    /**
     * Clears the fields of the owning editor.
     *
     * @param   e   Encapsulates information about the current event.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.clearFields();
    }
}
