package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Inserts the selected meal program and then hides the dialog.
 */
final class MealOkListener implements ActionListener
{
    /** Parent dialog */
    private MealProgramDialog2 dialog = null;

    /**
     * Constructor.
     *
     * @param m Meal dialog instance
     */
    MealOkListener(MealProgramDialog2 m)
    {
        dialog = m;
    }

    /**
     * Insert the selected meal program and hide the dialog.
     * 
     * @param e Event description
     */
    @Override
	public final void actionPerformed(ActionEvent e)
    {
        // Insert runs before hiding, so a failing insert leaves the dialog visible.
        dialog.controller.insertMealProgram(dialog.getSelectedProgram(),
                                            dialog.replaceCheckBox.isSelected());
        dialog.setVisible(false);
    }
}
