package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Changing the end month rebuilds the end-day choices (FindDialog.updateFromDayBox fills the To day box).
 */
final class ToMonthChangeHandler implements ActionListener {

	private final FindDialog owner;

	ToMonthChangeHandler(FindDialog f) {
		owner = f;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.updateFromDayBox();
	}
}
