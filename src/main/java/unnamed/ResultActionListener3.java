/*
 * On each action event, calls the static FoodInputDialog.editCustomFoods with the dialog this
 * listener was built for. The event itself is not passed on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//******************************************************************************
final class ResultActionListener3 implements ActionListener {
   private FoodInputDialog owner;

   //----------------------------------------------------------------------------
   ResultActionListener3(FoodInputDialog dialog) {
      owner = dialog;
   }

   //----------------------------------------------------------------------------
   @Override
   public final void actionPerformed(ActionEvent e) {
      FoodInputDialog.editCustomFoods(owner);
   }

}
