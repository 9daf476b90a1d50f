/*
 * Sends each action event to the equipment window's printList method. The event itself is not
 * read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener2 implements ActionListener {
   private EquipmentWindow dialog;
   
   RefreshActionListener2(EquipmentWindow dialog) {
      this.dialog = dialog;
   }
   
   public final void actionPerformed(ActionEvent e){
      dialog.printList();
   }
}
