/*
 * Routes mouse events to the stored WorkoutProgramDialog: clicks go to updateInputWizard, entering
 * and leaving to setTableCursor and resetCursor, and presses and releases both to showTablePopup.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PageTableMouseHandler2 extends MouseAdapter {
  private WorkoutProgramDialog owner;

  PageTableMouseHandler2(WorkoutProgramDialog workoutprogramdialog) { owner = workoutprogramdialog; }

  @Override public final void mouseClicked(MouseEvent mouseevent)
  { WorkoutProgramDialog.updateInputWizard(owner); }

  @Override public final void mouseEntered(MouseEvent mouseevent)
  { WorkoutProgramDialog.setTableCursor(owner); }

  @Override public final void mouseExited(MouseEvent mouseevent)
  { WorkoutProgramDialog.resetCursor(owner); }

  /**
   * Press and release each pass the raw event on, so one click of a button calls showTablePopup
   * twice.
   */
  @Override public final void mousePressed(MouseEvent mouseevent)
  { owner.showTablePopup(mouseevent); }

  @Override public final void mouseReleased(MouseEvent mouseevent)
  { owner.showTablePopup(mouseevent); }
}
