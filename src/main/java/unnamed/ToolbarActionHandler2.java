package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the Print Meal Card button's action to the dialog it was built with, which prints its
 * meal card.
 */
final class ToolbarActionHandler2 implements ActionListener {
    private MealProgramDialog owner;

    ToolbarActionHandler2(MealProgramDialog meal_program_dialog) {
        this.owner = meal_program_dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        this.owner.printMealCard();
    }
}
