/*
 * Gives a FoodInputDialog field selection handling on focus changes. Gaining focus calls the
 * static selectAllOnFocus, and losing focus calls clearSelectionOnFocusLost.
 */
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
      // Both helpers receive the FocusEvent alone, not the dialog, so they act on what the event
      // carries.
      FoodInputDialog.selectAllOnFocus(e);
   }

   //----------------------------------------------------------------------------
   @Override
   public final void focusLost(FocusEvent e) {
      FoodInputDialog.clearSelectionOnFocusLost(e);
   }

}
