/*
 * Only the mouse entering the component triggers work: the stored dialog is then passed to
 * WorkoutProgramDialog's static checkUnsavedChanges.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PageTableMouseHandler1 extends MouseAdapter {
  private WorkoutProgramDialog owner;

  PageTableMouseHandler1(WorkoutProgramDialog workoutprogramdialog) { owner = workoutprogramdialog; }

  @Override public final void mouseEntered(MouseEvent mouseevent)
  { WorkoutProgramDialog.checkUnsavedChanges(owner); }
}
