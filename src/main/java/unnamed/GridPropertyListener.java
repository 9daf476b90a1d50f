/*
 * Calls the JournalDayPanel's updateMenus on each property change of the component it is
 * registered on.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

//******************************************************************************
final class GridPropertyListener implements PropertyChangeListener {
   private JournalDayPanel owner;

   //----------------------------------------------------------------------------
   GridPropertyListener(JournalDayPanel panel) {
      owner = panel;
   }

   //----------------------------------------------------------------------------
   @Override
   public final void propertyChange(PropertyChangeEvent e) {
      // The property name is never checked, so a change to any bound property refreshes the menus.
      owner.updateMenus();
   }

}
