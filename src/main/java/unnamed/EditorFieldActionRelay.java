/*
 * Hands any action event to EditorPanel's static field-action handler, passing the panel it was
 * constructed with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorFieldActionRelay implements ActionListener {
	private EditorPanel owner;


	EditorFieldActionRelay(EditorPanel p) {
		this.owner = p;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		EditorPanel.onFieldAction(this.owner);
	}
}
