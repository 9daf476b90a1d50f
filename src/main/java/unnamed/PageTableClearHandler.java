package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PageTableClearHandler implements ActionListener {
  private WorkoutProgramDialog owner;

  PageTableClearHandler(WorkoutProgramDialog workoutprogramdialog) { owner = workoutprogramdialog; }

  /**
   * The saved column order and widths are cleared before the column layout is restored, so the
   * restore falls back to the default layout.
   */
  @Override public final void actionPerformed(ActionEvent actionevent) {
    owner.userPrefs.userPrefs.weightTotalCalories.clear();
    owner.userPrefs.userPrefs.weightTotalWidths.clear();
    owner.restoreColumnLayout();
  }
}
