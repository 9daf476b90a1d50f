package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enlarge button and the popup's Enlarge Chart item: zooms the selected chart in.
 */
final class EnlargeListener implements ActionListener {
	private ChartConfigPanel owner;

	EnlargeListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	/**
	 * Forwards to ChartConfigPanel.enlargeChart with the panel given at construction; the event is
	 * not used.
	 */
	public void actionPerformed(ActionEvent e) {
		ChartConfigPanel.enlargeChart(owner);
	}
}
