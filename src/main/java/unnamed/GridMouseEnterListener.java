/*
 * Calls the JournalDayPanel's updateMenus when the mouse enters the watched component. Every other
 * mouse event keeps MouseAdapter's empty handling, so presses, clicks and exits do nothing.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//******************************************************************************
final class GridMouseEnterListener extends MouseAdapter {
   private JournalDayPanel owner;

   //----------------------------------------------------------------------------
   GridMouseEnterListener(JournalDayPanel panel) {
      owner = panel;
   }

   //----------------------------------------------------------------------------
   @Override
   public final void mouseEntered(MouseEvent e) {
      owner.updateMenus();
   }

}
