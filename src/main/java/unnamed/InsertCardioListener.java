package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Insert > Cardiovascular Workout Form.
 */
final class InsertCardioListener implements ActionListener {
	private MainWindow2 owner;


	InsertCardioListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The event is ignored; the static call receives the window whose menu fired.
		MainWindow2.insertCardioForm(this.owner);
	}
}
