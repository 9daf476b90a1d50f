/*
 * Forwards mouse presses and releases, with the owning EditorPanel, to its static table mouse
 * handlers; other mouse events fall to MouseAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class EditorTableMouseRelay extends MouseAdapter {
	private EditorPanel owner;


	EditorTableMouseRelay(EditorPanel p) {
		this.owner = p;
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		EditorPanel.onTableMousePressed(this.owner, e);
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
		EditorPanel.onTableMouseReleased(this.owner, e);
	}
}
