package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button handler that saves the panel's statistics.
 */
final class SaveListener2 implements ActionListener {
    private WorkoutStatsPanel trends = null;
    
    SaveListener2(WorkoutStatsPanel trends) {
        this.trends = trends;
    }
    
    public final void actionPerformed(ActionEvent e) {
        this.trends.saveStats();
    }
}
