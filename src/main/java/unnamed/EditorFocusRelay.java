/*
 * Sends focus gain and loss events to EditorPanel's static field-focus handlers, which receive
 * only the event, not the panel.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class EditorFocusRelay extends FocusAdapter {
	private EditorPanel owner;


	EditorFocusRelay(EditorPanel p) {
		this.owner = p;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		EditorPanel.onFieldFocusGained(e);
	}

	@Override
	public final void focusLost(FocusEvent e) {
		EditorPanel.onFieldFocusLost(e);
	}
}
