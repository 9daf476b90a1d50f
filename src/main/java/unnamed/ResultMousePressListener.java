/*
 * Calls the static FoodInputDialog.matchSelected with its dialog when a mouse button is pressed on
 * the watched component.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//******************************************************************************
final class ResultMousePressListener extends MouseAdapter {
   private FoodInputDialog owner;

   //----------------------------------------------------------------------------
   ResultMousePressListener(FoodInputDialog dialog) {
      owner = dialog;
   }

   //----------------------------------------------------------------------------
   @Override
   public final void mousePressed(MouseEvent e) {
      // Reacting on press rather than click means it runs before the button is released, and still
      // runs if the pointer moves away before release.
      FoodInputDialog.matchSelected(owner);
   }

}
