package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyButtonListener implements ActionListener {
	private FoodEditDialog dialog;

	ApplyButtonListener(FoodEditDialog d) {
		super();
		dialog=d;
	}
	
	/**
	 * Copies the form into the spinner's row after checking that a row is selected and a food name
	 * is entered, and asking before replacing a filled row.
	 */
	public final void actionPerformed(ActionEvent av) {
		FoodEntry thisEntry=dialog.foodDetailPanel.readForm();
		if (dialog.mealController.getCount()<0) {
			// user did not select row in table
			ConfirmationDialog msg = new ConfirmationDialog(dialog.mainWindow,"Message",false,"<html><b>You must select a row in the meal table before using Apply.</b></html>");
			msg.setVisible(true);
		}
		else {
			if (thisEntry.foodName.trim().equals("")) {
				// no food was entered into the item to copy
				ConfirmationDialog msg = new ConfirmationDialog(dialog.mainWindow,"Warning",false,"<html><b>You must enter a food name or description before using Apply.&nbsp; This box is above \"# Servings\".</b></html>");
				msg.setVisible(true);
			}
			else {
				boolean replaceRow=true;
				// prompt to replace row if it already contains a food
				if (dialog.mealController.getPhoto().foodName.trim().equals("")==false) {
					ConfirmDialog mb = new ConfirmDialog(dialog.mainWindow,"Warning","<html><b>The selected table row already contains a food.&nbsp; Do you want to replace it?</b></html>");
					mb.setVisible(true);
					// Any answer other than 1 keeps the existing row.
					if (mb.result!=1) {
						replaceRow=false;
					}
				}
				if (replaceRow==true) {
					int entryRow = ((Integer)dialog.rowSpinner.getValue()).intValue() - 1;
					dialog.mealController.addPhoto(thisEntry,entryRow);
					// advance the spinner to the next row unless the last row was used
					if (entryRow<49) {
						dialog.rowSpinner.setValue(new Integer(entryRow+2));
					}
					// The dialog is hidden, not disposed, so it can be shown again.
					dialog.setVisible(false);
				}
			}
			// end of check for blank food string
		}
		// end of user failed to select row in table
	}
}
