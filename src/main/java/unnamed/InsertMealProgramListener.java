package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Insert > Predefined Meal (Program).
 */
final class InsertMealProgramListener implements ActionListener {
	private MainWindow2 owner;


	InsertMealProgramListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Ignores the event and hands this window to the static inserter.
		MainWindow2.insertMealProgram(this.owner);
	}
}
