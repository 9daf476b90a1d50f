/*
 * Any action event is forwarded to the static ColorChooserDialog.access$100 with the dialog given
 * at construction; the event object itself is not passed on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControllerActionListener implements ActionListener {
    private ColorChooserDialog owner = null;
    
    ControllerActionListener(ColorChooserDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        ColorChooserDialog.access$100(owner);
    }
}
