/*
 * When an action fires, inserts a blank row into the table model at the meal table's selected row
 * index.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TableRowAction implements ActionListener
{
	private MealProgramDialog owner;
	
	TableRowAction(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		MealProgramDialog dialog;
		int selectedRow;
		// getSelectedRow returns -1 when nothing is selected, so in that case nothing is inserted.
		if ((selectedRow = (dialog = owner).mealTable.getSelectedRow()) >= 0)
		{
			dialog.tableModel.insertBlankRow(selectedRow);
		}
	}
}
