package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Updates the display on every key typed into the field.
 */
final class EditFieldKeyListener2 extends KeyAdapter
{
   // Private data field
   private CaliperDialog owner = null;

   // Constructor
   EditFieldKeyListener2(CaliperDialog owner)
   {
      super();
      this.owner = owner;
   }

   @Override
   public final void keyTyped(KeyEvent e)
   {
      // keyTyped fires before the field's text changes, so this update runs before the newly typed
      // character is in the field.
      CaliperDialog.updateDisplay(owner);
   }
}
