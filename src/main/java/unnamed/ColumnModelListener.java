/*
 * Refreshes the MealTab's food header tool tip when a column is resized or moved, but only while
 * the hover flag is set. Added, removed and selection events are ignored.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

final class ColumnModelListener implements TableColumnModelListener {
   private MealTab owner;

   ColumnModelListener(MealTab owner) {
      this.owner = owner;

   }

   @Override
   public void columnAdded(TableColumnModelEvent tcme) {

   }

   @Override
   public void columnMarginChanged(ChangeEvent ce) {
      // MainHoverListener sets hoverActive true on mouse enter and false on mouse exit. While the
      // flag is false, margin changes and moves do nothing here.
      if (owner.hoverActive) {
         owner.updateFoodHeaderToolTip();
      }
   }

   @Override
   public void columnMoved(TableColumnModelEvent tcme) {
      if (owner.hoverActive) {
         owner.updateFoodHeaderToolTip();
      }
   }

   @Override
   public void columnRemoved(TableColumnModelEvent tcme) {

   }

   @Override
   public void columnSelectionChanged(ListSelectionEvent lse) {

   }

}
