package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the Input Wizard for the meal tab's selected row.
 */
final class MealTabWizardListener implements ActionListener {
	private MealTab owner;

	MealTabWizardListener(MealTab owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// If a wizard is already open, it is brought to the front instead.
		owner.openInputWizard();
	}
}
