/*
 * Column-model listener that calls the form's updateWeekDays when a column is resized or moved,
 * but only while form.hovering is true.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

final class WeightTrainingColumnRelay implements TableColumnModelListener
{
	WeightTrainingColumnRelay(WeightTrainingForm form)
	{
		this.form=form;
	}
	public final void columnAdded(TableColumnModelEvent e) {}
	/**
	 * hovering is set on mouse enter and cleared on exit by WeightTrainingHoverRelay, so column
	 * changes made otherwise skip the update.
	 */
	public final void columnMarginChanged(ChangeEvent e) {if(form.hovering) form.updateWeekDays();}
	public final void columnMoved(TableColumnModelEvent e) {if(form.hovering) form.updateWeekDays();}
	public final void columnRemoved(TableColumnModelEvent e) {}
	public final void columnSelectionChanged(ListSelectionEvent e) {}
	private WeightTrainingForm form;
}
