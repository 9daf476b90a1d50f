/*
 * Forwards focus changes to static WorkoutProgramDialog methods, passing the event: gaining focus
 * calls selectFieldText, and losing it calls clearFieldSelection, so the dialog itself is not
 * passed.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PageTableFocusHandler extends FocusAdapter {
  private WorkoutProgramDialog owner;

  PageTableFocusHandler(WorkoutProgramDialog workoutprogramdialog) { owner = workoutprogramdialog; }

  @Override public final void focusGained(FocusEvent focusevent) {
     WorkoutProgramDialog.selectFieldText(focusevent);
 }

  @Override public final void focusLost(FocusEvent focusevent) {
      WorkoutProgramDialog.clearFieldSelection(focusevent);
 }
}
