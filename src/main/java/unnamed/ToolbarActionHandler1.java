package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the toolbar action to the dialog's input wizard hook, passing the dialog it was built
 * with.
 */
final class ToolbarActionHandler1 implements ActionListener {
    private MealProgramDialog owner;

    ToolbarActionHandler1(MealProgramDialog meal_program_dialog) {
        this.owner = meal_program_dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        MealProgramDialog.openInputWizard(this.owner);
    }
}
