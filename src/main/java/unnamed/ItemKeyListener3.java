/*
 * Each time a key is typed in the watched field, restarts the BodyMeasurementPanel's update timer
 * through the static restartUpdateTimer.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

//***************************************************************************
final class ItemKeyListener3 extends KeyAdapter {
   private BodyMeasurementPanel owner;

   //--------------------------------------------------------------------------
   ItemKeyListener3(BodyMeasurementPanel owner) {
      this.owner = owner;
   }

   //--------------------------------------------------------------------------
   @Override
   public final void keyTyped(KeyEvent e) {
      // keyTyped fires only for keys that produce characters, so arrow or shift presses do not
      // restart the timer.
      BodyMeasurementPanel.restartUpdateTimer(owner);
   }

}
