package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the editor on any action event; shares its target with EditorEscapeCloseRelay.
 */
final class EditorCloseRelay implements ActionListener {
	private EditorPanel owner;


	EditorCloseRelay(EditorPanel p) {
		this.owner = p;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.closeEditor();
	}
}
