/*
 * Keeps the panel's omit flag in step with its check box and reruns the search at once.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
 * Do not display user-added foods.
 */
final class OmitUserFoodsListener implements ActionListener {
	private FoodSearchPanel panel = null;

	/**
	 * Constructor.
	 */
	OmitUserFoodsListener(FoodSearchPanel p) {
		panel = p;
	}

	/*
	 * Handle press.
	 */
	public final void actionPerformed(ActionEvent ev) {
		// Set first because runSearch reads it for the main-list query.
		panel.omitUserFoods = panel.omitUserFoodsBox.isSelected();
		panel.runSearch();
	}
}
