package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tools > One-Rep. Max. Weight Calculator.
 */
final class OneRepMaxListener implements ActionListener {
	private MainWindow2 owner;


	OneRepMaxListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Every action event reaches showOneRepMaxCalculator; no check on the event is made here.
		MainWindow2.showOneRepMaxCalculator(this.owner);
	}
}
