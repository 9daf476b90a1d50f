package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the static WorkoutStatsPanel.clearAll, not a method of the stored panel.
 */
final class ClearListener2 implements ActionListener {
    private WorkoutStatsPanel trends = null;
    
    ClearListener2(WorkoutStatsPanel diary) {
        this.trends = diary;
    }
    
    public final void actionPerformed(ActionEvent e) {
        WorkoutStatsPanel.clearAll();
    }
}
