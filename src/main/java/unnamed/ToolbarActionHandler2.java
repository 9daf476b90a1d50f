package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the toolbar action to the dialog's meal card print hook, passing the dialog it was built
 * with.
 */
final class ToolbarActionHandler2 implements ActionListener {
    private MealProgramDialog owner;

    ToolbarActionHandler2(MealProgramDialog meal_program_dialog) {
        this.owner = meal_program_dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        MealProgramDialog.printMealCard(this.owner);
    }
}
