/*
 * Each action event asks the statistics panel to update its end-day choices through updateEndDays;
 * only the panel is kept.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener implements ActionListener {
    private WorkoutStatsPanel diary = null;
    
    RefreshListener(WorkoutStatsPanel diary) {
        this.diary = diary;
    }
    
    public final void actionPerformed(ActionEvent e) {
        this.diary.updateEndDays();
    }
}
