/*
 * Runs the FoodInputDialog's search each time a key is released in the watched field.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

//******************************************************************************
final class ResultKeyReleaseListener extends KeyAdapter {
   private FoodInputDialog owner;

   //----------------------------------------------------------------------------
   ResultKeyReleaseListener(FoodInputDialog dialog) {
      owner = dialog;
   }

   //----------------------------------------------------------------------------
   @Override
   public final void keyReleased(KeyEvent e) {
      // keyReleased fires for every key, including arrows and modifiers, so each such release
      // starts a new search.
      owner.runSearch();
   }

}
