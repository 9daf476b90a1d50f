package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Popup "Insert New Item": adds a "New Item" placeholder before the selected item, or at the end
 * if nothing is selected.
 */
final class InsertItemListener implements ActionListener
{
   // private data fields
   private EditListDialog dialog = null;

   // Constructor
   InsertItemListener(EditListDialog dialog)
   {
      this.dialog = dialog;
   }

   // Method implementation for ActionListener interface
   @Override
   public final void actionPerformed(ActionEvent e)
   {
      // Insert a new item before the currently selected item (if any exists)
      // If no item selected, append it to the end of the list
      String newItem = "New Item";
      int selectedIndex = dialog.itemList.getSelectedIndex();
      if (selectedIndex >= 0)
      {
         dialog.items.insertElementAt(newItem, selectedIndex);
      }
      else
      {
         dialog.items.addElement(newItem);
      }

      dialog.refreshList();
      if (selectedIndex >= 0)
      {
         // The placeholder now sits at the old index, so it is selected and put in the edit box.
         // When appended, it is left unselected.
         dialog.itemList.setSelectedIndex(selectedIndex);
         dialog.editField.setText(newItem);
      }
   }
}
