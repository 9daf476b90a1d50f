package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tools > Math and Conversion Calculator.
 */
final class CalculatorListener implements ActionListener {
	private MainWindow2 owner;


	CalculatorListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Static call given the owning window; the menu event itself is not used.
		MainWindow2.showCalculator(this.owner);
	}
}
