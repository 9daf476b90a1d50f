package unnamed;

import javax.swing.AbstractListModel;

/**
 * Live view of the dialog's programNames, so the list follows that vector without copying.
 */
final class ProgramListModel extends AbstractListModel {
  private WorkoutProgramDialog owner;

  ProgramListModel(WorkoutProgramDialog workoutprogramdialog) { owner = workoutprogramdialog; }

  /**
   * Reads programNames live; edits to that vector fire no list events from this model.
   */
  @Override public final int getSize() { return owner.programNames.size(); }

  @Override public final Object getElementAt(int i) { return owner.programNames.elementAt(i); }
}
