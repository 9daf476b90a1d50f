package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Press and release both offer the copy popup (platforms differ on the trigger). Entering the
 * table shows the main window's crosshair cursor, leaving it restores the default one.
 */
final class ChartMouseAdapter extends MouseAdapter {
    private WorkoutStatsPanel trends = null;
    
    
    ChartMouseAdapter(WorkoutStatsPanel trends) {
        super();
        this.trends = trends;
    }
    
    public final void mousePressed(MouseEvent e) {
        WorkoutStatsPanel.mousePressedOnTable(this.trends, e);
    }
    public final void mouseReleased(MouseEvent e) {
        WorkoutStatsPanel.mouseReleasedOnTable(this.trends, e);
    }
    
    public final void mouseExited(MouseEvent e) {
        WorkoutStatsPanel.restoreCursor(this.trends);
    }
    public final void mouseEntered(MouseEvent e) {
        WorkoutStatsPanel.showBusyCursor(this.trends);
    }
}
