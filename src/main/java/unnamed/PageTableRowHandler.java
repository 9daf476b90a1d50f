package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PageTableRowHandler implements ActionListener {
  private WorkoutProgramDialog owner;

  PageTableRowHandler(WorkoutProgramDialog workoutprogramdialog) { owner = workoutprogramdialog; }

  @Override public final void actionPerformed(ActionEvent actionevent) {
      WorkoutProgramDialog workoutprogramdialog;
      int i;
      // getSelectedRow gives -1 when nothing is selected, so the check turns a click with no
      // selection into a no-op.
      if((i = ((workoutprogramdialog = owner).table.getSelectedRow())) >= 0) {
          // The blank row goes in at the lead selected row only, even when several rows are
          // selected.
          workoutprogramdialog.tableModel.insertBlankRow(i);
      }
  }
}
