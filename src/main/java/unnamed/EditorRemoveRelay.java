/*
 * Hands any action event to EditorPanel's static remove handler, passing along the panel this
 * listener holds.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorRemoveRelay implements ActionListener {
	private EditorPanel owner;


	EditorRemoveRelay(EditorPanel p) {
		this.owner = p;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		EditorPanel.onRemoveAction(this.owner);
	}
}
