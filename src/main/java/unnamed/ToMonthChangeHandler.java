package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Changing the end month triggers a rebuild of the start-day choices rather than the end-day ones.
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
