/*
 * Each action event makes the statistics panel rebuild its table via refreshTable; the listener
 * holds nothing else.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HideListener implements ActionListener {
    private WorkoutStatsPanel panel = null;
    
    HideListener(WorkoutStatsPanel panel) {
        this.panel = panel;
    }
    
    public final void actionPerformed(ActionEvent e) {
        this.panel.refreshTable();
    }
}
