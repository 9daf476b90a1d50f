/*
 * Forwards each key press, together with its ConfirmDialog, to the static ConfirmDialog.access$400
 * method. Released and typed keys are ignored.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class InputKeyListener extends KeyAdapter {
   private ConfirmDialog owner;

   //----------------------------------------------------------------------------
   InputKeyListener(ConfirmDialog owner) {
      this.owner = owner;
   }

   //----------------------------------------------------------------------------
   @Override
   public final void keyPressed(KeyEvent e) {
      ConfirmDialog.access$400(owner, e);
   }

}
