/*
 * Forwards a button press to the owning ImageEditPanel's addImage method, ignoring the event's
 * details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddImageListener2 implements ActionListener {
    
    private ImageEditPanel owner;
    
    AddImageListener2(ImageEditPanel _owner) { owner = _owner; }
    
    public final void actionPerformed(ActionEvent e) { owner.addImage(); }
}
