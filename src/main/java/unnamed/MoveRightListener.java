/*
 * Forwards a press of the ">" button to the owning panel as applyMove(false), which takes the
 * moveDown branch.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MoveRightListener implements ActionListener {
    
    private ImageEditPanel owner;
    
    MoveRightListener(ImageEditPanel _owner) { owner = _owner; }
    
    public final void actionPerformed(ActionEvent e) {
            owner.applyMove(false);
    }
}
