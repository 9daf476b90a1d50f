/*
 * Hands every property change event it receives to MainWindow.mainWindow_propertyChange unchanged.
 * Filtering by property name, if any, is left to the window.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class MainPropertyListener2 implements PropertyChangeListener {

   private MainWindow owner;

   MainPropertyListener2(MainWindow owner) {
      this.owner = owner;
   }

   //----------------------------------------------------------------------------
   @Override
   public final void propertyChange(PropertyChangeEvent e) {
   owner.mainWindow_propertyChange(e);
   }

}
