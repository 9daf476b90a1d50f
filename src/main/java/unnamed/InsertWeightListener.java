package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Insert > Weight Training Workout Form.
 */
final class InsertWeightListener implements ActionListener {
	private MainWindow2 owner;


	InsertWeightListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The event is ignored; the static call receives the window whose menu fired.
		MainWindow2.insertWeightForm(this.owner);
	}
}
