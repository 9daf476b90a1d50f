package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The side panel's >> button: shows the calendar and summary panels.
 */
final class ExpandListener implements ActionListener {
	private MainWindow2 owner;


	ExpandListener(MainWindow2 f) {
		this.owner = f;
	}

	/**
	 * The event is ignored; every action shows both side panels again.
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.showSidePanels();
	}
}
