package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Press opens the popup and release is handled separately. Entering and leaving the chart toggle
 * the highlight.
 */
final class ChartMouseAdapter extends MouseAdapter {
    private WorkoutStatsPanel trends = null;
    
    
    ChartMouseAdapter(WorkoutStatsPanel trends) {
        super();
        this.trends = trends;
    }
    
    public final void mousePressed(MouseEvent e) {
        this.trends.showPopup(e);
    }
    public final void mouseReleased(MouseEvent e) {
        this.trends.handleMouseRelease(e);
    }
    
    public final void mouseExited(MouseEvent e) {
        this.trends.hideHighlight();
    }
    public final void mouseEntered(MouseEvent e) {
        this.trends.showHighlight();
    }
}
