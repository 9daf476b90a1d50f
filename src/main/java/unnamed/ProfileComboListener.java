package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches to the profile chosen in the profile box.
 */
final class ProfileComboListener implements ActionListener {
	private MainWindow2 owner;


	ProfileComboListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Action events also fire when the selection is set by code, not only when the user picks.
		MainWindow2.profileSelected(this.owner);
	}
}
