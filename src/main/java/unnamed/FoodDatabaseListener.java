package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edit > Food Database (Custom Foods).
 */
final class FoodDatabaseListener implements ActionListener {
	private MainWindow2 owner;


	FoodDatabaseListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The event is ignored; every action opens the custom food editor.
		this.owner.openFoodDatabaseEditor();
	}
}
