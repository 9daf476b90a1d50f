/*
 * Forwards each action event to BodyMeasurementPanel's static showHeartRateCalculator, passing the
 * panel this handler was built with instead of the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionHandlerB implements ActionListener {
    
    private BodyMeasurementPanel owner;
    
    OwnerActionHandlerB(BodyMeasurementPanel _owner) { owner = _owner; }
    
    public final void actionPerformed(ActionEvent ev) { BodyMeasurementPanel.showHeartRateCalculator(owner); };
}
