/*
 * Calls MealTab.addMeal on every action event it is registered for. Nothing from the event itself
 * is used.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainActionListener2 implements ActionListener {

   private MealTab owner;

   MainActionListener2(MealTab owner) {
       this.owner = owner;
  
   }

   //---------------------------------------------------------------------------
   @Override
   public final void actionPerformed(ActionEvent e) {
      owner.addMeal();
   }

}
