package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * View > Summary Window: shows the summary panel.
 */
final class SummaryWindowListener implements ActionListener {
	private MainWindow2 owner;


	SummaryWindowListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Calls an instance method, where the Tools items call static window helpers.
		this.owner.showSpecialInfo();
	}
}
