/*
 * Calls applyEdits on the owning EditorPanel for any action event, the same call EditorApplyRelay
 * makes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorGroupsApplyRelay implements ActionListener {
	private EditorPanel owner;


	EditorGroupsApplyRelay(EditorPanel p) {
		this.owner = p;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.applyEdits();
	}
}
