package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edit > Food Categories (Groups).
 */
final class FoodCategoriesListener implements ActionListener {
	private MainWindow2 owner;


	FoodCategoriesListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Static helper on MainWindow2; the event is ignored and the window passed in.
		MainWindow2.editFoodCategories(this.owner);
	}
}
