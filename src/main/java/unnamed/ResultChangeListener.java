/*
 * Reports each ChangeEvent from the watched component to the static
 * FoodInputDialog.rowSpinnerChanged. It passes the dialog rather than the event, so any value the
 * handler needs comes from the dialog.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

//******************************************************************************
final class ResultChangeListener implements ChangeListener {
   private FoodInputDialog owner;

   //----------------------------------------------------------------------------
   ResultChangeListener(FoodInputDialog dialog) {
      owner = dialog;
   }

   //----------------------------------------------------------------------------
   @Override
   public final void stateChanged(ChangeEvent e) {
      FoodInputDialog.rowSpinnerChanged(owner);
   }

}
