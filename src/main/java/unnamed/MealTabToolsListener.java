package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * View > Meal-Tab Tools Window.
 */
final class MealTabToolsListener implements ActionListener {
	private MainWindow2 owner;


	MealTabToolsListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Static call on the main window, passing the window this listener was built with.
		MainWindow2.showMealTabTools(this.owner);
	}
}
