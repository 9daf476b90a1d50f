package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tools > Splits Calculator.
 */
final class SplitsListener implements ActionListener {
	private MainWindow2 owner;


	SplitsListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Static helper on the window; the event is not used.
		MainWindow2.showSplitsCalculator(this.owner);
	}
}
