package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainActionListener7 implements ActionListener {
	private MainWindow owner;

	/**
	 * Opens the settings of the main window; the event is ignored.
	 */
	MainActionListener7(MainWindow owner) {
		this.owner = owner;
	}

	//---------------------------------------------------------------------------
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.openSettings();
	}

}
