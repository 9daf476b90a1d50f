/*
 * Action listener that disposes the given EditListDialog, closing it without copying its working
 * list back to the caller.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditListCancelListener implements ActionListener
{
   // Private data fields
   private EditListDialog dialog = null;

   // Constructor
   EditListCancelListener(EditListDialog dialog)
   {
      this.dialog = dialog;
   }

   // Action for ActionListener interface
   @Override
   public final void actionPerformed(ActionEvent e)
   {
      dialog.dispose();
   }

}
