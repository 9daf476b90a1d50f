package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

//******************************************************************************
final class MainResizeListener extends ComponentAdapter {

   private MainWindow owner;

   /**
    * Passes resizes of the main window to its resize handler.
    */
   MainResizeListener(MainWindow owner) {
      this.owner = owner;
   }

   //----------------------------------------------------------------------------
   @Override
   public final void componentResized(ComponentEvent e) {
      owner.mainWindow_componentResized();
   }

}
