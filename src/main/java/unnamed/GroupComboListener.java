package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Lists the profiles of the group chosen in the group box.
 */
final class GroupComboListener implements ActionListener {
	private MainWindow2 owner;


	GroupComboListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// JComboBox fires this on every selection, including ones made with setSelectedItem in
		// code.
		this.owner.refreshGroupCombo();
	}
}
