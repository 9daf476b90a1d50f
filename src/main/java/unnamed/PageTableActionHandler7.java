/*
 * Passes the stored WorkoutProgramDialog to the static newProgram on each action event, without
 * examining the event's source or command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PageTableActionHandler7 implements ActionListener {
  private WorkoutProgramDialog owner;

  PageTableActionHandler7(WorkoutProgramDialog workoutprogramdialog) { owner = workoutprogramdialog; }

  @Override public final void actionPerformed(ActionEvent actionevent)
  { WorkoutProgramDialog.newProgram(owner); }
}
