/*
 * Whenever the attached control fires, the panel's table is rebuilt through refreshTable; nothing
 * else is stored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowListener implements ActionListener {
    private WorkoutStatsPanel panel = null;
    
    ShowListener(WorkoutStatsPanel panel) {
        this.panel = panel;
    }
    
    public final void actionPerformed(ActionEvent e) {
        this.panel.refreshTable();
    }
}
