/*
 * Rebuilds the statistics panel's table through refreshTable whenever the attached control fires;
 * it keeps only the panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportListener implements ActionListener {
    private WorkoutStatsPanel panel = null;
    
    ExportListener(WorkoutStatsPanel panel) {
        this.panel = panel;
    }
    
    public final void actionPerformed(ActionEvent e) {
        this.panel.refreshTable();
    }
}
