package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tools > Heart Rate Timer and Calculator.
 */
final class HeartRateTimerListener implements ActionListener {
	private MainWindow2 owner;


	HeartRateTimerListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Opens the timer and calculator for this window; the event is unused.
		MainWindow2.showHeartRateTimer(this.owner);
	}
}
