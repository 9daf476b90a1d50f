/*
 * Relays focus gained to BodyMeasurementPanel's static selectFieldText and focus lost to its
 * static clearFieldSelection, handing each call only the focus event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OwnerFocusHandlerB extends FocusAdapter {
    
    private BodyMeasurementPanel owner;   
    
    OwnerFocusHandlerB(BodyMeasurementPanel _owner) { owner = _owner; }
    
    public final void focusGained(FocusEvent ev) { BodyMeasurementPanel.selectFieldText(ev); };
    public final void focusLost(FocusEvent ev) { BodyMeasurementPanel.clearFieldSelection(ev); };
}
