/*
 * Calls reset on the owning EditorPanel whenever an action event from any source reaches this
 * listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorResetRelay implements ActionListener {
	private EditorPanel owner;


	EditorResetRelay(EditorPanel p) {
		this.owner = p;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.reset();
	}
}
