package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Category box of Charts: refills the field list for the category and redraws the chart.
 */
final class CategoryListener implements ActionListener {
	private ChartConfigPanel owner;

	CategoryListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	/**
	 * The event is not read. The panel's static handler does all the work for this owner.
	 */
	public void actionPerformed(ActionEvent e) {
		ChartConfigPanel.categoryChanged(owner);
	}
}
