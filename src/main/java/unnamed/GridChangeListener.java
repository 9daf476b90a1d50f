/*
 * Calls the JournalDayPanel's updateMenus for each ChangeEvent from the component it listens to.
 * The event itself is not examined.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

//******************************************************************************
final class GridChangeListener implements ChangeListener {
   private JournalDayPanel owner;

   //----------------------------------------------------------------------------
   GridChangeListener(JournalDayPanel panel) {
      owner = panel;
   }

   //----------------------------------------------------------------------------
   @Override
   public final void stateChanged(ChangeEvent e) {
      // Every change event calls it, with no filtering or batching of events.
      owner.updateMenus();
   }

}
