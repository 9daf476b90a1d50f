/*
 * Gives a BodyMeasurementPanel field select-on-focus behaviour. Gaining focus runs the static
 * selectFieldText helper, and losing focus runs clearFieldSelection.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

//***************************************************************************
final class ItemFocusListener5 extends FocusAdapter {
   private BodyMeasurementPanel owner;

   //--------------------------------------------------------------------------
   ItemFocusListener5(BodyMeasurementPanel owner) {
      this.owner = owner;
   }

   //--------------------------------------------------------------------------
   @Override
   public final void focusGained(FocusEvent e) {
      // Both helpers receive only the FocusEvent, not owner, so they work from what the event
      // carries.
      BodyMeasurementPanel.selectFieldText(e);
   }

   //--------------------------------------------------------------------------
   @Override
   public final void focusLost(FocusEvent e) {
      BodyMeasurementPanel.clearFieldSelection(e);
   }

}
