package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edit > Meal Types.
 */
final class MealTypesListener implements ActionListener {
	private MainWindow2 owner;


	MealTypesListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Fires for any action event; the command string and modifiers are not examined.
		MainWindow2.editMealTypes(this.owner);
	}
}
