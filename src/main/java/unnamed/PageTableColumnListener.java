package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

final class PageTableColumnListener implements TableColumnModelListener {
  private WorkoutProgramDialog owner;

  PageTableColumnListener(WorkoutProgramDialog workoutprogramdialog) { owner = workoutprogramdialog; }

  @Override public final void columnAdded(TableColumnModelEvent tablecolumnmodelevent) { }

  /**
   * Margin changes fire repeatedly while a column is dragged wider, so each one only restarts the
   * refresh thread, and the layout is saved once the changes pause.
   */
  @Override public final void columnMarginChanged(ChangeEvent changeevent)
  { WorkoutProgramDialog.startRefreshThread(owner); }

  /**
   * Moves are saved too; adds, removes and selection changes do not touch the saved layout.
   */
  @Override public final void columnMoved(TableColumnModelEvent tablecolumnmodelevent)
  { WorkoutProgramDialog.startRefreshThread(owner); }

  @Override public final void columnRemoved(TableColumnModelEvent tablecolumnmodelevent) { }

  @Override public final void columnSelectionChanged(ListSelectionEvent listselectionevent) { }
}
