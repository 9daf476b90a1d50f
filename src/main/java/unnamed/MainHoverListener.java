/*
 * Keeps the MealTab's hoverActive flag in step with the pointer: entering the watched component
 * sets it true and leaving sets it false. ColumnModelListener reads this flag before it refreshes
 * the header tool tip. Click, press and release are left empty.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MainHoverListener extends MouseAdapter {
   private MealTab owner;

   MainHoverListener(MealTab owner) {
      this.owner = owner;

   }

   //---------------------------------------------------------------------------
   @Override
   public void mouseClicked(MouseEvent me) {

   }

   //---------------------------------------------------------------------------
   @Override
   public void mouseEntered(MouseEvent me) {
      owner.hoverActive = true;
   }

   //---------------------------------------------------------------------------
   @Override
   public void mouseExited(MouseEvent me) {
      // Without this reset, column moves made after the pointer left would still update the tool
      // tip.
      owner.hoverActive = false;
   }

   //---------------------------------------------------------------------------
   @Override
   public void mousePressed(MouseEvent me) {

   }

   //---------------------------------------------------------------------------
   @Override
   public void mouseReleased(MouseEvent me) {

   }

}
