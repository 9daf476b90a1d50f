/*
 * Calls showInputWizard on the WorkoutProgramDialog given at construction whenever an action event
 * arrives; the event itself is not examined.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PageTableActionHandler3 implements ActionListener {
  private WorkoutProgramDialog owner;

  PageTableActionHandler3(WorkoutProgramDialog workoutprogramdialog) { owner = workoutprogramdialog; }

  @Override public final void actionPerformed(ActionEvent actionevent)
  { owner.showInputWizard(); }
}
