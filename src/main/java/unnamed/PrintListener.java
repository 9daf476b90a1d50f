/*
 * On every action the statistics panel's table is rebuilt through refreshTable; the panel is the
 * only state kept.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintListener implements ActionListener {
    private WorkoutStatsPanel diary = null;
    
    PrintListener(WorkoutStatsPanel diary) {
        this.diary = diary;
    }
    
    public final void actionPerformed(ActionEvent e) {
        this.diary.refreshTable();
    }
}
