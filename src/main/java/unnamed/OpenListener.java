package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Category box of Group Statistics: refills the field list for the chosen category.
 */
final class OpenListener implements ActionListener {
    private WorkoutStatsPanel trends = null;
    
    OpenListener(WorkoutStatsPanel diary) {
        this.trends = diary;
    }
    
    public final void actionPerformed(ActionEvent e) {
        WorkoutStatsPanel.categorySelectionChanged(this.trends);
    }
}
