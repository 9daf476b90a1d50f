package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button handler that zooms the stats panel in.
 */
final class ZoomInListener2 implements ActionListener {
    private WorkoutStatsPanel panel = null;
    
    ZoomInListener2(WorkoutStatsPanel panel) {
        this.panel = panel;
    }
    
    public final void actionPerformed(ActionEvent e) {
        this.panel.zoomIn();
    }
}
