package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shrink button and the popup's Shrink Chart item: zooms the selected chart out.
 */
final class ShrinkListener implements ActionListener {
	private ChartConfigPanel owner;

	ShrinkListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// The static helper gets the panel explicitly and zooms out its selected chart.
		ChartConfigPanel.shrinkChart(owner);
	}
}
