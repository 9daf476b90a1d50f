package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edit > Predefined Meals (Programs).
 */
final class PredefinedMealsListener implements ActionListener {
	private MainWindow2 owner;


	PredefinedMealsListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Static call with the owner; each menu activation calls it again, event details unused.
		MainWindow2.openPredefinedMeals(this.owner);
	}
}
