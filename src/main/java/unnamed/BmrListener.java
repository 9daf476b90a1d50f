package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tools > Basal Metabolic Rate (BMR) Calculator.
 */
final class BmrListener implements ActionListener {
	private MainWindow2 owner;


	BmrListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Static call given the owning window; the menu event itself is not used.
		MainWindow2.showBmrCalculator(this.owner);
	}
}
