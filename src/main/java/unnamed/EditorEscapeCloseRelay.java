/*
 * Closes the owning EditorPanel on any action event, making the same call as EditorCloseRelay
 * does.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorEscapeCloseRelay implements ActionListener {
	private EditorPanel owner;


	EditorEscapeCloseRelay(EditorPanel p) {
		this.owner = p;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.closeEditor();
	}
}
