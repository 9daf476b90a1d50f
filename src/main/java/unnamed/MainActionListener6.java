/*
 * Reaches through the MealTab to its journalPanel and calls insertPredefinedMeal on every action
 * event. The event is not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainActionListener6 implements ActionListener {

   private MealTab owner;

   MainActionListener6(MealTab owner) {
      this.owner = owner;

   }

   //---------------------------------------------------------------------------
   @Override
   public final void actionPerformed(ActionEvent e) {
      owner.journalPanel.insertPredefinedMeal();
   }

}
