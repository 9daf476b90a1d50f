package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tools > Grocery List Manager.
 */
final class GroceryListListener implements ActionListener {
	private MainWindow2 owner;


	GroceryListListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The event is ignored; any trigger opens the manager for this window.
		MainWindow2.openGroceryListManager(this.owner);
	}
}
