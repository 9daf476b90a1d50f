package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button handler that opens a file through the stats panel.
 */
final class OpenListener implements ActionListener {
    private WorkoutStatsPanel trends = null;
    
    OpenListener(WorkoutStatsPanel diary) {
        this.trends = diary;
    }
    
    public final void actionPerformed(ActionEvent e) {
        this.trends.openFile();
    }
}
