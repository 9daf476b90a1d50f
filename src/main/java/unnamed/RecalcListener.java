/*
 * Each action event asks the statistics panel to update its start-day choices through
 * updateStartDays; only the panel is kept.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RecalcListener implements ActionListener {
    private WorkoutStatsPanel panel = null;
    
    RecalcListener(WorkoutStatsPanel panel) {
        this.panel = panel;
    }
    
    public final void actionPerformed(ActionEvent e) {
        this.panel.updateStartDays();
    }
}
