package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A new start year can alter February's length, so the start-day choices are rebuilt the same way as
 * for a month change.
 */
final class FromYearChangeHandler implements ActionListener {
	
	private final FindDialog owner;

	FromYearChangeHandler(FindDialog f) {
		owner = f;
	}

    @Override
	public final void actionPerformed(ActionEvent e) {
		owner.updateToDayBox();
	}
}
