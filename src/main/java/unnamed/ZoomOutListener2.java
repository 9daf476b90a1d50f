package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button handler that zooms the stats panel out.
 */
final class ZoomOutListener2 implements ActionListener {
    private WorkoutStatsPanel panel = null;
    
    ZoomOutListener2(WorkoutStatsPanel panel) {
        this.panel = panel;
    }
    
    public final void actionPerformed(ActionEvent e) {
        this.panel.zoomOut();
    }
}
