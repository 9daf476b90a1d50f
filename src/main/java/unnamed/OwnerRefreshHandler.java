/*
 * Forwards each action event to toggleDetails on the BodyMeasurementPanel it was built with,
 * ignoring the event's contents.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerRefreshHandler implements ActionListener {
    
    private BodyMeasurementPanel owner;
    
    OwnerRefreshHandler(BodyMeasurementPanel _owner) { owner = _owner; }
    
    public final void actionPerformed(ActionEvent ev) { owner.toggleDetails(); };
}
