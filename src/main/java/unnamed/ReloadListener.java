/*
 * On every action the panel's end-day choices are refreshed through updateEndDays; the listener
 * stores nothing but the panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadListener implements ActionListener {
    private WorkoutStatsPanel panel = null;
    
    ReloadListener(WorkoutStatsPanel panel) {
        this.panel = panel;
    }
    
    public final void actionPerformed(ActionEvent e) {
        this.panel.updateEndDays();
    }
}
