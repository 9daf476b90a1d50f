package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * EquipmentWindow window listener
 */
final class WindowCloseListener3 extends WindowAdapter {
   private EquipmentWindow dialog;

   /**
    * Constructor
    */
   WindowCloseListener3(EquipmentWindow dialog) {
      super();
      this.dialog = dialog;
   }
   
   /**
    * Override window closing method to call closeWindow, which asks about unsaved changes first
    */
   public final void windowClosing(WindowEvent e) {
      // Static call that takes this listener's window as its argument.
      EquipmentWindow.closeWindow(dialog);
   }
}
