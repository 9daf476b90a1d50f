package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * End day box of Group Statistics: rebuilds the table (nothing happens before data is collected).
 */
final class ClearListener2 implements ActionListener {
    private WorkoutStatsPanel trends = null;
    
    ClearListener2(WorkoutStatsPanel diary) {
        this.trends = diary;
    }
    
    public final void actionPerformed(ActionEvent e) {
        this.trends.refreshTable();
    }
}
