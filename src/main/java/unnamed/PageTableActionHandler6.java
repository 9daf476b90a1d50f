/*
 * Passes the stored WorkoutProgramDialog to the static editSummaryList for each action event; the
 * event's source and command are not examined.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PageTableActionHandler6 implements ActionListener {
  private WorkoutProgramDialog owner;
    
    PageTableActionHandler6(WorkoutProgramDialog workoutprogramdialog) { owner = workoutprogramdialog; }
    
    @Override public final void actionPerformed(ActionEvent actionevent)
    { WorkoutProgramDialog.editSummaryList(owner); }
}
