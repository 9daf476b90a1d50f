/*
 * On each action event, calls the static FoodInputDialog.applySelectedTab with the dialog this
 * listener was built for. The event itself is not passed on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//******************************************************************************
final class ResultActionListener5 implements ActionListener {
   private FoodInputDialog owner;

   //----------------------------------------------------------------------------
   ResultActionListener5(FoodInputDialog dialog) {
      owner = dialog;
   }

   //----------------------------------------------------------------------------
   @Override
   public final void actionPerformed(ActionEvent e) {
      FoodInputDialog.applySelectedTab(owner);
   }

}
