package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edit > Delete > All Journal Data Prior to Date.
 */
final class DeletePriorListener implements ActionListener {
	private MainWindow2 owner;


	DeletePriorListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// This listener only opens the dialog through MainWindow2; it deletes nothing itself.
		MainWindow2.showDeletePriorDialog(this.owner);
	}
}
