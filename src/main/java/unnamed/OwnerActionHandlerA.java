/*
 * Forwards each action event to BodyMeasurementPanel's static showBodyFatCalculator, passing the
 * panel this handler was built with instead of the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionHandlerA implements ActionListener {
    
    private BodyMeasurementPanel owner;
    
    OwnerActionHandlerA(BodyMeasurementPanel _owner) { owner = _owner; }
    
    public final void actionPerformed(ActionEvent ev) { BodyMeasurementPanel.showBodyFatCalculator(owner); };
}
