/*
 * Calls deleteSelectedRows on the WorkoutProgramDialog given at construction whenever an action
 * event arrives; the event itself is not examined.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PageTableActionHandler2 implements ActionListener {
  private WorkoutProgramDialog owner;

  PageTableActionHandler2(WorkoutProgramDialog workoutprogramdialog) { owner = workoutprogramdialog; }

  @Override public final void actionPerformed(ActionEvent actionevent)
  { owner.deleteSelectedRows(); }
}
