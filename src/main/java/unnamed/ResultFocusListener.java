package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

//******************************************************************************
final class ResultFocusListener extends FocusAdapter {
   private FoodInputDialog owner;

   //----------------------------------------------------------------------------
   ResultFocusListener(FoodInputDialog dialog) {
      owner = dialog;
   }

   //----------------------------------------------------------------------------
   @Override
   public final void focusGained(FocusEvent e) {
      owner.foodTable_focusGained(e);
   }

   //----------------------------------------------------------------------------
   @Override
   public final void focusLost(FocusEvent e) {
      owner.foodTable_focusLost(e);
   }

}
