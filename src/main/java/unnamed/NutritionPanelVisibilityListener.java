/*
 * Reports the nutrition panel's visibility to its main window: showing the panel passes false, and
 * hiding it passes true, to setViewMenuState for the Nutrition Tool Chart entry.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class NutritionPanelVisibilityListener extends ComponentAdapter {
    private NutritionPanel panel;
    
    NutritionPanelVisibilityListener(NutritionPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void componentShown(ComponentEvent evt) {
        panel.mainWindow.setViewMenuState("Nutrition Tool Chart", false);
    }
    
    @Override
    public final void componentHidden(ComponentEvent evt) {
        panel.mainWindow.setViewMenuState("Nutrition Tool Chart", true);
    }

}
