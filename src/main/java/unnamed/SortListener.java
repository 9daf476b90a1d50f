package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cardio filter Settings button of Group Statistics: edits the filter and rebuilds the table.
 */
final class SortListener implements ActionListener {
    private WorkoutStatsPanel panel = null;
    
    SortListener(WorkoutStatsPanel panel) {
        this.panel = panel;
    }
    
    public final void actionPerformed(ActionEvent e) {
        WorkoutStatsPanel.openFilterSettings(this.panel);
    }
}
