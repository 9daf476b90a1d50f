/*
 * Routes focus gain and loss to EditorPanel's static field-focus handlers, matching
 * EditorFocusRelay and EditorLastNameFocusRelay call for call, passing only the event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class EditorMiddleInitialFocusRelay extends FocusAdapter {
	private EditorPanel owner;


	EditorMiddleInitialFocusRelay(EditorPanel p) {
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
