/*
 * Reacts only to window-closing events, passing the owning EditorPanel to its static closing
 * handler; other window events do nothing.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class EditorWindowCloseRelay extends WindowAdapter {
	private EditorPanel owner;


	EditorWindowCloseRelay(EditorPanel p) {
		this.owner = p;
	}

	@Override
	public final void windowClosing(WindowEvent e) {
		EditorPanel.onWindowClosing(this.owner);
	}
}
