package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the Input Wizard button's action to the dialog it was built with, which opens its input
 * wizard.
 */
final class ToolbarActionHandler1 implements ActionListener {
    private MealProgramDialog owner;

    ToolbarActionHandler1(MealProgramDialog meal_program_dialog) {
        this.owner = meal_program_dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        this.owner.openInputWizard();
    }
}
