package unnamed;

import java.awt.Cursor;
import javax.swing.JList;

/**
 * Opens the edit dialog for the selected match.
 */
final class SearchTask implements Runnable {
	private FoodSearchPanel panel = null;

	/**
	 * Constructor.
	 */
	SearchTask(FoodSearchPanel p) {
		panel = p;
	}

	/*
	 * Run on the event thread.
	 */
	public final void run() {

		// Only real matches open the dialog, not the status line.
		//
		if (panel.matchList.getModel().getSize() > 0) {

			Object selection = panel.matchList.getSelectedValue();
			// Throws if nothing is selected, for example when the click lands on an empty list.
			String selectionString = selection.toString();

			// The status row is recognized by its text, so these phrases must match the strings
			// used in runSearch.
			if (selectionString.indexOf("Select from list") < 0 &&
					selectionString.indexOf("0 matches found") < 0) {
				panel.owner.setCursor(new Cursor(Cursor.WAIT_CURSOR));

				// Close existing dialog.
				//
				MealTab w = panel.logPanel;
				JList list = panel.matchList;

				MealTab window = w;

				// Only one edit dialog exists at a time; the old one is disposed before a new one
				// is created.
				if (window.editDialog != null) {
					window.editDialog.setVisible(false);
					window.editDialog.dispose();
					window.editDialog = null;
				}

				// Must have a parent row before allowing entry.
				//
				if (window.mealTable.getSelectedRow() < 0) {
					window.setRowSelected(Math.min(window.tableModel.countFilledRows(), window.tableModel.maxRows - 1), true);
				}

				window.refreshTables();
				window.editDialog = new FoodEditDialog(window.mainWindow, window.foodDatabase, list, window);
				window.editDialog.setVisible(true);

				FoodEditDialog dialog = window.editDialog;
				int max = dialog.mealController.getCount();
				// Example: if the selected row index is 4, the spinner starts at 5, the same row counted from 1.
				// A value of 0 or less leaves the spinner as it is.
				int val = (max + 1);

				if (val > 0) {
					// Set before the spinner changes, so the dialog handles the change as a real
					// edit rather than as part of setup.
					dialog.overwriteRow = false;
					dialog.rowSpinner.setValue(val);
				}
				window.editDialog.toFront();
			}
		}
	}
}
