package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Changing the start month can change how many days are valid, so the start-day choices are rebuilt
 * (FindDialog.updateToDayBox fills the From day box).
 */
final class FromMonthChangeHandler implements ActionListener {
	
private final FindDialog owner;

	FromMonthChangeHandler(FindDialog f) {
		owner = f;
	}

    @Override
	public final void actionPerformed(ActionEvent e) {
		owner.updateToDayBox();
	}
}
