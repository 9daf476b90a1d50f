/*
 * Calls MealTab.openRowSelector on every action event, just as MainActionListener5 does. Nothing
 * from the event itself is used.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainActionListener8 implements ActionListener {
   private MealTab owner;

   MainActionListener8(MealTab owner) {
      this.owner = owner;

   }

   //---------------------------------------------------------------------------
   @Override
   public final void actionPerformed(ActionEvent e) {
      owner.openRowSelector();
   }

}
