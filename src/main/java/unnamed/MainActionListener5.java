package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainActionListener5 implements ActionListener {

   private MainWindow owner;

   /**
    * Opens the row selector; MainActionListener8 does the same thing.
    */
   MainActionListener5(MainWindow owner) {
       this.owner = owner;
   }

   //---------------------------------------------------------------------------
   @Override
   public final void actionPerformed(ActionEvent e) {
      owner.openRowSelector();
   }

}
