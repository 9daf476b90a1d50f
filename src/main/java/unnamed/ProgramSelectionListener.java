package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Loads the selected workout program on every selection event.
 */
final class ProgramSelectionListener implements ListSelectionListener {
  private WorkoutProgramDialog owner;

  ProgramSelectionListener(WorkoutProgramDialog workoutprogramdialog) { owner = workoutprogramdialog; }

  /**
   * getValueIsAdjusting is not checked, so intermediate events during a click or drag also load a
   * program.
   */
  @Override public final void valueChanged(ListSelectionEvent listselectionevent)
  { WorkoutProgramDialog.programSelected(owner); }
}
