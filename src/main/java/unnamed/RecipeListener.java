package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tools > Recipe Manager.
 */
final class RecipeListener implements ActionListener {
	private MainWindow2 owner;


	RecipeListener(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Static call with the owner; event details are not passed on.
		MainWindow2.openRecipeManager(this.owner);
	}
}
