package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edit > Delete > All Journal Data for Selected Day.
 */
final class DeleteDayListener implements ActionListener {
	private MainWindow2 owner;


	DeleteDayListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The event is ignored; the window is passed to its static handler.
		MainWindow2.deleteSelectedDay(this.owner);
	}
}
