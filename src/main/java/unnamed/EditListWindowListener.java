package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Routes the close box to saveAndClose, so closing the window keeps the changes.
 */
final class EditListWindowListener extends WindowAdapter
{
   // Private data field
   private EditListDialog owner = null;

   // Constructor
   EditListWindowListener(EditListDialog owner)
   {
      super();
      this.owner = owner;
   }

   // Event-handling methods:
   // response to user clicking the window's close box--saves the list and closes
   @Override
   public final void windowClosing(WindowEvent e)
   {
      // Saves the edits instead of discarding them when the window is closed.
      owner.saveAndClose();
   }
}
