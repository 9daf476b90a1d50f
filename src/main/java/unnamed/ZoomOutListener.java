/*
 * Forwards a press of the "-" button to the owning panel as applyZoom(false), which calls shrink.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ZoomOutListener implements ActionListener {
    
    private ImageEditPanel owner;
    
    ZoomOutListener(ImageEditPanel _owner) { owner = _owner; }
    
    public final void actionPerformed(ActionEvent e) {
        owner.applyZoom(false);
    }
}
