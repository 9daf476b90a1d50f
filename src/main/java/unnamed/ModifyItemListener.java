package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Popup "Modify Item": applies the edit box text to the selected item.
 */
final class ModifyItemListener implements ActionListener
{
   // private data fields
   private EditListDialog dialog = null;

   // Constructor
   ModifyItemListener(EditListDialog dialog)
   {
      this.dialog = dialog;
   }

   // Method implementation for ActionListener interface
   @Override
   public final void actionPerformed(ActionEvent e)
   {
      dialog.modifySelectedItem();
   }
}
