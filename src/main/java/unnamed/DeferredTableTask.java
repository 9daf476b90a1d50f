/*
 * Runnable that selects a row in a MealTab and then opens a RowSelectionDialog for that row. The
 * dialog is built from the owner's parent frame and food database, plus the given entry, second
 * MealTab and index.
 */
package unnamed;

//******************************************************************************
final class DeferredTableTask implements Runnable {
   private MealTab owner;
   private int        index   = -1;
   private FoodEntry  entry   = null;
   private MealTab owner2  = null;

   //----------------------------------------------------------------------------
   DeferredTableTask(MealTab owner, int index, FoodEntry entry, MealTab owner2) {
      this.owner = owner;
      this.index = index;
      this.entry = entry;
      this.owner2 = owner2;
   }

   //----------------------------------------------------------------------------
   @Override
   public final void run() {
      // The row is selected before the dialog is created. selectTableRow is called only after
      // setVisible, so the dialog is showing before it makes its own table selection.
      owner.setRowSelected(index, true);
      owner.rowSelectionDialog = new RowSelectionDialog(owner.journalPanel.parentFrame, owner.foodDatabase, entry, owner2, index);
      owner.rowSelectionDialog.setVisible(true);
      owner.rowSelectionDialog.selectTableRow();
   }

}
