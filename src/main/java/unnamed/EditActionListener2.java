/*
 * Sends each action event to the equipment window's printItem method. The event itself is not
 * read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditActionListener2 implements ActionListener {
   private EquipmentWindow dialog;
   
   EditActionListener2(EquipmentWindow dialog) {
      this.dialog = dialog;
   }
   
   public final void actionPerformed(ActionEvent e){
      dialog.printItem();
   }
}
