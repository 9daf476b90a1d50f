package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Go button of Group Statistics: starts collecting the group's statistics.
 */
final class ZoomInListener2 implements ActionListener {
    private WorkoutStatsPanel panel = null;
    
    ZoomInListener2(WorkoutStatsPanel panel) {
        this.panel = panel;
    }
    
    public final void actionPerformed(ActionEvent e) {
        WorkoutStatsPanel.startCalculation(this.panel);
    }
}
