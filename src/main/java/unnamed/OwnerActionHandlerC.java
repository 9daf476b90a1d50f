/*
 * Forwards each action event to BodyMeasurementPanel's static showCaliperDialog, passing the panel
 * this handler was built with instead of the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionHandlerC implements ActionListener {
    
    private BodyMeasurementPanel owner;
    
    OwnerActionHandlerC(BodyMeasurementPanel _owner) { owner = _owner; }
    
    public final void actionPerformed(ActionEvent ev) { BodyMeasurementPanel.showCaliperDialog(owner); };
}
