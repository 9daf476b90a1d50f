/*
 * On each typed key, calls BodyMeasurementPanel's static restartUpdateTimer with the owning panel;
 * presses and releases keep KeyAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class OwnerKeyHandlerA extends KeyAdapter {
    
    private BodyMeasurementPanel owner;
    
    OwnerKeyHandlerA(BodyMeasurementPanel _owner) { owner = _owner; }
    
    public final void keyTyped(KeyEvent ev) { BodyMeasurementPanel.restartUpdateTimer(owner); };
}
