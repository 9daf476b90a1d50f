/*
 * On each action event, calls the static FoodInputDialog.sumTabs with the dialog this listener was
 * built for. The event itself is not passed on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//******************************************************************************
final class ResultActionListener2 implements ActionListener {
   private FoodInputDialog owner;

   //----------------------------------------------------------------------------
   ResultActionListener2(FoodInputDialog dialog) {
      owner = dialog;
   }

   //----------------------------------------------------------------------------
   @Override
   public final void actionPerformed(ActionEvent e) {
      FoodInputDialog.sumTabs(owner);
   }

}
