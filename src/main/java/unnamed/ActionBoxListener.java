package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action box of Charts: adds or removes charts, hides or shows the grid.
 */
final class ActionBoxListener implements ActionListener {
	private ChartConfigPanel owner;

	ActionBoxListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	/**
	 * The event is not passed on; the static handler gets only the owning panel.
	 */
	public void actionPerformed(ActionEvent e) {
		ChartConfigPanel.actionSelected(owner);
	}
}
