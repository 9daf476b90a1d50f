package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Date range box of Group Statistics: records the range and enables the date boxes for "Range Below".
 */
final class ExpandAllListener implements ActionListener {
    private WorkoutStatsPanel panel = null;
    
    ExpandAllListener(WorkoutStatsPanel stats) {
        this.panel = stats;
    }
    
    public final void actionPerformed(ActionEvent e) {
        WorkoutStatsPanel.rangeSelectionChanged(this.panel);
    }
}
