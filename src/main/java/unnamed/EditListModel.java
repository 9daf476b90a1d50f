package unnamed;

import javax.swing.AbstractListModel;

// Model classes for list boxes:
final class EditListModel extends AbstractListModel
{
   // Private data fields
   private EditListDialog dialog = null;

   // Constructor
   EditListModel(EditListDialog dialog)
   {
      super();
      this.dialog = dialog;
   }

   // ListModel methods
   @Override
   public final int getSize()
   {
      // Reads the dialog's live vector, so the size always matches the current edits.
      return dialog.items.size();
   }

   @Override
   public final Object getElementAt(int index)
   {
      // Return an item in the vector of objects it references
      return dialog.items.elementAt(index);
   }
}
