/*
 * On each action event, sends the MealTab's printArea component to PrintJobRunner.printComponent
 * with both boolean flags set to true.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//******************************************************************************
final class InputWizardListener implements ActionListener {

   private MealTab owner;

   InputWizardListener(MealTab owner) {
      this.owner = owner;

   }

   //---------------------------------------------------------------------------
   @Override
   public final void actionPerformed(ActionEvent e) {
      PrintJobRunner.printComponent(owner.printArea, true, true);
   }

}
