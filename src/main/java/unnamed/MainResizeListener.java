/*
 * When the watched component is resized, asks MainWindow2 to recompute its split layout. Moves,
 * shows and hides keep ComponentAdapter's empty handlers.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

//******************************************************************************
final class MainResizeListener extends ComponentAdapter {

   private MainWindow2 owner;

   MainResizeListener(MainWindow2 owner) {
      this.owner = owner;
   }

   //----------------------------------------------------------------------------
   @Override
   public final void componentResized(ComponentEvent e) {
      owner.updateSplitLayout();
   }

}
