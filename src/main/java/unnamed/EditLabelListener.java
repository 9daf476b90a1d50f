/*
 * Forwards a button press to the owning ImageEditPanel's editDescription, ignoring the event's
 * details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditLabelListener implements ActionListener {
    
    private ImageEditPanel owner;
    
    EditLabelListener(ImageEditPanel _owner) { owner = _owner; }
    
    public final void actionPerformed(ActionEvent e) { owner.editDescription(); }
}
