/*
 * Forwards a press of the "+" button to the owning panel as applyZoom(true), which calls enlarge.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ZoomInListener implements ActionListener {
    
    private ImageEditPanel owner;
    
    ZoomInListener(ImageEditPanel _owner) { owner = _owner; }
    
    public final void actionPerformed(ActionEvent e) {
        owner.applyZoom(true);
    }
}
