package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button handler that asks the stats panel to sort its entries.
 */
final class SortListener implements ActionListener {
    private WorkoutStatsPanel panel = null;
    
    SortListener(WorkoutStatsPanel panel) {
        this.panel = panel;
    }
    
    public final void actionPerformed(ActionEvent e) {
        this.panel.sortEntries();
    }
}
