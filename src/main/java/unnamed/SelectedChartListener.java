package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selected chart box: copies the chosen chart's saved settings back into the controls.
 */
final class SelectedChartListener implements ActionListener {
	private ChartConfigPanel owner;

	SelectedChartListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// The event is ignored. A combo box also fires actions when its selection is changed by
		// code, so this runs then too.
		owner.loadChartSettings();
	}
}
