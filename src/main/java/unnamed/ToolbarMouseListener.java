/*
 * Forwards mouse press and release events, together with the ChartConfigPanel given at
 * construction, to that class's static chartAreaMousePressed and chartAreaMouseReleased.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ToolbarMouseListener extends MouseAdapter {
    private ChartConfigPanel owner;
    
    ToolbarMouseListener(ChartConfigPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void mousePressed(MouseEvent event) {
        ChartConfigPanel.chartAreaMousePressed(owner, event);
    }
    
    @Override
    public final void mouseReleased(MouseEvent event) {
        ChartConfigPanel.chartAreaMouseReleased(owner, event);
    }
}
