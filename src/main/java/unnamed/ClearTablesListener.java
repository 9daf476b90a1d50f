/*
 * Empties the food grid's row and column vectors when an action fires, then asks the owning
 * MainWindow to redraw its tables.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//******************************************************************************
final class ClearTablesListener implements ActionListener {

	private MainWindow owner;

	ClearTablesListener(MainWindow owner) {
		this.owner = owner;
	}
	
	//----------------------------------------------------------------------------
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.workspace.foodGrid.rowVector.clear();
		owner.workspace.foodGrid.columnVector.clear();
		// This runs after both clears, so the redraw sees empty vectors.
		owner.refreshTables();
	}

}
