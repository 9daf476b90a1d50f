/*
 * A JTabbedPane that keeps a reference to the MainWindow2 it was built for and adds no behaviour
 * of its own.
 */
package unnamed;

import javax.swing.JTabbedPane;

//******************************************************************************
public final class ResultTabPane extends JTabbedPane {
   private MainWindow2 owner = null;

   //----------------------------------------------------------------------------
   public ResultTabPane(MainWindow2 owner) {
      this.owner = owner;
   }

}
