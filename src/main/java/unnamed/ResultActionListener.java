/*
 * On each action event, calls the static FoodInputDialog.clearSelectedTab with the dialog this
 * listener was built for. The event itself is not passed on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//******************************************************************************
final class ResultActionListener implements ActionListener {
   private FoodInputDialog owner;

   //----------------------------------------------------------------------------
   ResultActionListener(FoodInputDialog dialog) {
      owner = dialog;
   }

   //----------------------------------------------------------------------------
   @Override
   public final void actionPerformed(ActionEvent e) {
      FoodInputDialog.clearSelectedTab(owner);
   }

}
