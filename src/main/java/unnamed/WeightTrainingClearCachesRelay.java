/*
 * Action listener that empties the values and keys of the form's tableState row data and only then
 * calls refreshTable.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WeightTrainingClearCachesRelay implements ActionListener
{
	WeightTrainingClearCachesRelay(WeightTrainingForm form)
	{
		this.form=form;
	}
	public final void actionPerformed(ActionEvent e)
	{	
		form.tableState.rowData.values.clear();
		form.tableState.rowData.keys.clear();
		// Both collections are cleared first so refreshTable runs against the emptied row data.
		form.refreshTable();
	}
	private WeightTrainingForm form;
}
