package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tools > Distance, Time, Pace, Speed Calculator.
 */
final class DistanceListener implements ActionListener {
	private MainWindow2 owner;


	DistanceListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The event is ignored; the window is passed to its static handler.
		MainWindow2.showDistanceCalculator(this.owner);
	}
}
