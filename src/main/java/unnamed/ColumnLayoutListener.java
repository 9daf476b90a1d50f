package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

/**
 * Column moves and width changes restart the dialog's update timer; the layout is saved once the
 * changes pause.
 */
final class ColumnLayoutListener implements TableColumnModelListener
{
	private MealProgramDialog owner;
	
	ColumnLayoutListener(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	/**
	 * Only moves and width changes restart the timer. Adding, removing and selecting columns are
	 * ignored.
	 */
	public final void columnAdded(TableColumnModelEvent e) { }
	
	public final void columnMarginChanged(ChangeEvent e) { MealProgramDialog.startUpdateTimer(owner); }
	
	public final void columnMoved(TableColumnModelEvent e) { MealProgramDialog.startUpdateTimer(owner); }
	
	public final void columnRemoved(TableColumnModelEvent e) { }
	
	public final void columnSelectionChanged(ListSelectionEvent e) { }
}
