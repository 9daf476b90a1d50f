/*
 * Routes mouse events on the watched component to MainWindow, the same way MainMouseListener does.
 * A click calls status, and enter and exit call the window's methods without the event. Press and
 * release pass the event on to the animation frame handlers.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MainMouseListener2 extends MouseAdapter {

   private MainWindow owner;

   MainMouseListener2(MainWindow owner) {
      this.owner = owner;
   }

   //----------------------------------------------------------------------------
   @Override
   public final void mouseClicked(MouseEvent e) {
      // AWT delivers pressed, then released, then clicked, so for one click status runs after
      // setupAnimationFrame and animationPanel_mouseReleased.
      owner.status();
   }

   //----------------------------------------------------------------------------
   @Override
   public final void mouseEntered(MouseEvent e) {
      owner.mainWindow_mouseEntered();
   }

   //----------------------------------------------------------------------------
   @Override
   public final void mouseExited(MouseEvent e) {
      owner.mainWindow_mouseExited();
   }

   //----------------------------------------------------------------------------
   @Override
   public final void mousePressed(MouseEvent e) {
      owner.setupAnimationFrame(e);
   }

   //----------------------------------------------------------------------------
   @Override
   public final void mouseReleased(MouseEvent e) {
      owner.animationPanel_mouseReleased(e);
   }

}
