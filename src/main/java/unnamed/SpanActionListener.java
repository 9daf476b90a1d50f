package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in the span field redraws the moving average chart with the typed span.
 */
final class SpanActionListener implements ActionListener {
	private ChartConfigPanel owner;

	SpanActionListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// Redraws from the field's current text; the event itself is not read.
		owner.refreshChart();
	}
}
