package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Close button of the Charts tab.
 */
final class CloseTabListener implements ActionListener {
	private ChartConfigPanel owner;

	CloseTabListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	/**
	 * The event is not read, so every action closes the owner's tab.
	 */
	public void actionPerformed(ActionEvent e) {
		ChartConfigPanel.closeTab(owner);
	}
}
