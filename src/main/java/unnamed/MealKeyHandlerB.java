/*
 * Calls BodyMeasurementPanel.restartUpdateTimer on the owning panel for every typed key, whatever
 * the key.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class MealKeyHandlerB extends KeyAdapter
{
private BodyMeasurementPanel owner;

MealKeyHandlerB (final BodyMeasurementPanel ownerIn)
{
    super();

    this.owner = ownerIn;
}

@Override
public final void keyTyped (final KeyEvent e)
{
    BodyMeasurementPanel.restartUpdateTimer(owner);
}
}
