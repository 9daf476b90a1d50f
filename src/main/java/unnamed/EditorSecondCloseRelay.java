package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Same effect as EditorCloseRelay, kept as a separate listener instance for a second source.
 */
final class EditorSecondCloseRelay implements ActionListener {
	private EditorPanel owner;


	EditorSecondCloseRelay(EditorPanel p) {
		this.owner = p;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.closeEditor();
	}
}
