package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Field box of Charts: redraws the selected chart with the chosen field.
 */
final class FieldListener implements ActionListener {
	private ChartConfigPanel owner;

	FieldListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	/**
	 * Same refreshChart call as the filter buttons; the event is not read.
	 */
	public void actionPerformed(ActionEvent e) {
		owner.refreshChart();
	}
}
