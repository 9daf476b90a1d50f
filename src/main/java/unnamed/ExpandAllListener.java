package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button handler that expands every entry of the stats panel.
 */
final class ExpandAllListener implements ActionListener {
    private WorkoutStatsPanel panel = null;
    
    ExpandAllListener(WorkoutStatsPanel stats) {
        this.panel = stats;
    }
    
    public final void actionPerformed(ActionEvent e) {
        this.panel.expandAll();
    }
}
