/*
 * Forwards each action event to the panel's static closeTab along with the panel given at
 * construction; it holds no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Close button of the Group Statistics tab.
 */
final class ZoomOutListener2 implements ActionListener {
    private WorkoutStatsPanel panel = null;
    
    ZoomOutListener2(WorkoutStatsPanel panel) {
        this.panel = panel;
    }
    
    public final void actionPerformed(ActionEvent e) {
        WorkoutStatsPanel.closeTab(this.panel);
    }
}
