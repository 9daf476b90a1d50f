/*
 * Routes every action event to the owning ConfirmDialog's onCancel, whatever its source or
 * command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogActionListener implements ActionListener {

    private ConfirmDialog owner;
    
    DialogActionListener(ConfirmDialog _owner) {owner = _owner; }
    
    public final void actionPerformed(ActionEvent e) { owner.onCancel(); };
}
