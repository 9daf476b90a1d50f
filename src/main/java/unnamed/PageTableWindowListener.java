package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing goes through the dialog's unsaved-changes check; the column layout is restored whenever
 * the dialog is activated.
 */
final class PageTableWindowListener extends WindowAdapter {
  private WorkoutProgramDialog owner;

  PageTableWindowListener(WorkoutProgramDialog workoutprogramdialog) { owner = workoutprogramdialog; }

  /**
   * Whether the dialog actually closes depends on closeDialog together with the dialog's default
   * close operation.
   */
  @Override public final void windowClosing(WindowEvent windowevent)
  { WorkoutProgramDialog.closeDialog(owner); }

  /**
   * Runs on every activation, including a return from another window, not only on first display.
   */
  @Override public final void windowActivated(WindowEvent windowevent)
  { owner.restoreColumnLayout(); }
}
