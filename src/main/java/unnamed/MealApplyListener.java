package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Inserts the selected meal program and keeps the dialog open for further insertions.
 */
final class MealApplyListener implements ActionListener
{
    /** Parent dialog */
    private MealProgramDialog2 dialog = null;

    /**
     * Constructor.
     *
     * @param program MealProgramDialog instance
     */
    MealApplyListener(MealProgramDialog2 program)
    {
        dialog = program;
    }

    /**
     * Insert the selected program
     * 
     * @param e Event description
     */
    @Override
	public final void actionPerformed(ActionEvent e)
    {
        // Each click inserts again; repeated clicks repeat the insertion.
        dialog.controller.insertMealProgram(dialog.getSelectedProgram(),
                                            dialog.replaceCheckBox.isSelected());
    }
}
