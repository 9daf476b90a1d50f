/*
 * Updates the host window's "Nutrition Tab Tools" view menu state as the NutritionTabPanel is
 * shown or hidden. It passes false when the panel is shown and true when it is hidden.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class TabVisibilityListener extends ComponentAdapter {
   private NutritionTabPanel owner;

   TabVisibilityListener(NutritionTabPanel panel) {
      owner = panel;
   }

   //---------------------------------------------------------------------------   
   @Override
   public final void componentShown(ComponentEvent e) {
      // Reaches the window through owner.host, which NutritionTabPanel sets before it registers
      // this listener.
      owner.host.setViewMenuState("Nutrition Tab Tools", false);
   }

   //---------------------------------------------------------------------------   
   @Override
   public final void componentHidden(ComponentEvent e) {
      owner.host.setViewMenuState("Nutrition Tab Tools", true);
   }

}
