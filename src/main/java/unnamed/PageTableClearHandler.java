package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PageTableClearHandler implements ActionListener {
  private WorkoutProgramDialog owner;

  PageTableClearHandler(WorkoutProgramDialog workoutprogramdialog) { owner = workoutprogramdialog; }

  /**
   * Both filter fields are cleared before the column layout is restored, so the restore runs with
   * empty filters.
   */
  @Override public final void actionPerformed(ActionEvent actionevent) {
    owner.userPrefs.filterPanel.searchField.clear();
    owner.userPrefs.filterPanel.groupField.clear();
    owner.restoreColumnLayout();
  }
}
