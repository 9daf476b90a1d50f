package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stop button of Group Statistics: stops the collection after the current profile.
 */
final class SaveListener2 implements ActionListener {
    private WorkoutStatsPanel trends = null;
    
    SaveListener2(WorkoutStatsPanel trends) {
        this.trends = trends;
    }
    
    public final void actionPerformed(ActionEvent e) {
        WorkoutStatsPanel.stopCalculation(this.trends);
    }
}
