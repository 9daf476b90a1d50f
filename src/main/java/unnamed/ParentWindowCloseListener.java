/*
 * Window listener that, when its window is closing, passes the ConfirmDialog given at construction
 * to ConfirmDialog.access$000; other window events fall to WindowAdapter's empty handlers.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ParentWindowCloseListener extends WindowAdapter
{
   // Private data fields
   private ConfirmDialog parent;

   //====================================================================
   // Constructor
   //====================================================================
   ParentWindowCloseListener (ConfirmDialog parent)
   {
      super();
      // The reference is set once here and never replaced for the listener's lifetime.
      this.parent = parent;
   }

   //====================================================================
   // Event-handling methods
   //====================================================================
   @Override
   public final void windowClosing (WindowEvent e)
   {
      ConfirmDialog.access$000(parent);
   }
}
