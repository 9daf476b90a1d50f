/*
 * Opens nutrition through the owning MainWindow2 whenever an action event from any source reaches
 * this listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NutritionActionRelay implements ActionListener {
	private MainWindow2 owner;


	NutritionActionRelay(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.openNutrition();
	}
}
