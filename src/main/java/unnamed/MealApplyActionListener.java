/*
 * Forwards each Apply action to BodyMeasurementPanel.confirmClearFields, passing the panel this
 * listener was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MealApplyActionListener implements ActionListener
{
private BodyMeasurementPanel owner;

MealApplyActionListener (final BodyMeasurementPanel ownerIn)
{
    super();

    this.owner = ownerIn;
}

@Override
public final void actionPerformed (final ActionEvent e)
{
    BodyMeasurementPanel.confirmClearFields(owner);
}
}
