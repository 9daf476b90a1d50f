package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tools > Target Weight Calculator.
 */
final class TargetWeightListener implements ActionListener {
	private MainWindow2 owner;


	TargetWeightListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The window is passed to the static helper that opens the calculator.
		MainWindow2.showTargetWeightCalculator(this.owner);
	}
}
