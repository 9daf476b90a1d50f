/*
 * Forwards focus gain and loss to the same static EditorPanel handlers as EditorFocusRelay, so its
 * component gets identical focus behaviour.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class EditorLastNameFocusRelay extends FocusAdapter {
	private EditorPanel owner;


	EditorLastNameFocusRelay(EditorPanel p) {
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
