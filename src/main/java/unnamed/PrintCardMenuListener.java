package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * File > Print Meal or Workout Card: prints the card of the selected meal tab or weight training form.
 */
final class PrintCardMenuListener implements ActionListener {
	private MainWindow2 owner;


	PrintCardMenuListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Which card prints depends on the owner's current tab or form, checked inside printCard.
		MainWindow2.printCard(this.owner);
	}
}
