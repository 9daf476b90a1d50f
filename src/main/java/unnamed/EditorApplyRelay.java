package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applies pending edits on any action event; shares its target with EditorGroupsApplyRelay.
 */
final class EditorApplyRelay implements ActionListener {
	private EditorPanel owner;


	EditorApplyRelay(EditorPanel p) {
		this.owner = p;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.applyEdits();
	}
}
