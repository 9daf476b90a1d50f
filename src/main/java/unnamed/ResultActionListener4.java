/*
 * On each action event, calls the static FoodInputDialog.clearAll with the dialog this listener
 * was built for. The event itself is not passed on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//******************************************************************************
final class ResultActionListener4 implements ActionListener {
   private FoodInputDialog owner;

   //----------------------------------------------------------------------------
   ResultActionListener4(FoodInputDialog dialog) {
      owner = dialog;
   }

   //----------------------------------------------------------------------------
   @Override
   public final void actionPerformed(ActionEvent e) {
      FoodInputDialog.clearAll(owner);
   }

}
