/*
 * When the watched component is resized, asks MainWindow2 to recompute its split layout. Other
 * component events are ignored.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class PanelResizeListener extends ComponentAdapter {
   private MainWindow2 owner;

   PanelResizeListener(MainWindow2 owner) {
      this.owner = owner;

   }

   //---------------------------------------------------------------------------
   @Override
   public final void componentResized(ComponentEvent e) {
      owner.updateSplitLayout();
   }

}
