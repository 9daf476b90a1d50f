package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tools > Target Heart Rate Calculator.
 */
final class TargetHeartRateListener implements ActionListener {
	private MainWindow2 owner;


	TargetHeartRateListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The window is passed to the static helper that opens the calculator.
		MainWindow2.showTargetHeartRateCalculator(this.owner);
	}
}
