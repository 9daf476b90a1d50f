package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Span field: its text is selected on focus; leaving it redraws the chart with the typed span.
 */
final class SpanFocusListener extends FocusAdapter {
	private ChartConfigPanel owner;

	SpanFocusListener(ChartConfigPanel owner) {
		this.owner = owner;
	}

	public void focusGained(FocusEvent e) {
		// Gaining focus needs only the event; losing it also passes the panel, which redraws.
		ChartConfigPanel.spanFieldFocusGained(e);
	}

	public void focusLost(FocusEvent e) {
		ChartConfigPanel.spanFieldFocusLost(owner, e);
	}
}
