/*
 * On focus gain, calls BodyMeasurementPanel.selectFieldText with the event, and on focus loss
 * calls clearFieldSelection with it; no other state is touched.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class MealFocusHandlerA extends FocusAdapter
{
private BodyMeasurementPanel owner;

MealFocusHandlerA (final BodyMeasurementPanel ownerIn)
{
    super();

    this.owner = ownerIn;
}

@Override
public final void focusGained (final FocusEvent e)
{
    BodyMeasurementPanel.selectFieldText(e);
}

@Override
public final void focusLost (final FocusEvent e)
{
    BodyMeasurementPanel.clearFieldSelection(e);
}    
}
