/*
 * When the row spinner changes, selects the matching zero-based meal row in the controller,
 * passing overwriteRow, then resets that flag to true.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class RowSpinnerListener implements ChangeListener {
	private FoodEditDialog dialog;

	RowSpinnerListener(FoodEditDialog d) {
		super();
		dialog=d;
	}
	
	public final void stateChanged(ChangeEvent e) {
		int r = (Integer)dialog.rowSpinner.getValue();
		dialog.mealController.setSelected(r-1,dialog.overwriteRow);
		dialog.overwriteRow=true;
	}
}
