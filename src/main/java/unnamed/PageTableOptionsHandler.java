/*
 * Each action builds a new PrintJobRunner and passes the dialog's table component to its
 * printComponent, with both boolean flags set to true.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PageTableOptionsHandler implements ActionListener {
  private WorkoutProgramDialog owner;

  PageTableOptionsHandler(WorkoutProgramDialog workoutprogramdialog) { owner = workoutprogramdialog; }

  @Override public final void actionPerformed(ActionEvent actionevent)
  { (new PrintJobRunner()).printComponent(WorkoutProgramDialog.getTableComponent(owner), true, true); }
}
