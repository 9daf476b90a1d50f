/*
 * Forwards a press of the "<" button to the owning panel as applyMove(true), which takes the
 * moveUp branch.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MoveLeftListener implements ActionListener {
    
    private ImageEditPanel owner;
    
    MoveLeftListener(ImageEditPanel _owner) { owner = _owner; }
    
    public final void actionPerformed(ActionEvent e) {
            owner.applyMove(true);
    }
}
