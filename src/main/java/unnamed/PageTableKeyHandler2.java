/*
 * Hands each key press, with its event, to WorkoutProgramDialog's static tableKeyPressed; typed
 * and released keys reach KeyAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class PageTableKeyHandler2 extends KeyAdapter {
  private WorkoutProgramDialog owner;

  PageTableKeyHandler2(WorkoutProgramDialog workoutprogramdialog) { owner = workoutprogramdialog; }

  @Override public final void keyPressed(KeyEvent keyevent)
  { WorkoutProgramDialog.tableKeyPressed(owner, keyevent); }
}
