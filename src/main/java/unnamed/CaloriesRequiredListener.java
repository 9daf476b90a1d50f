package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tools > Calories Required Calculator.
 */
final class CaloriesRequiredListener implements ActionListener {
	private MainWindow2 owner;


	CaloriesRequiredListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Static call given the owning window; the menu event itself is not used.
		MainWindow2.showCaloriesRequiredCalculator(this.owner);
	}
}
