package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hides the dialog without inserting anything.
 */
final class MealCancelListener implements ActionListener
{
    /** Parent dialog */
    private MealProgramDialog2 dialog = null;

    /**
     * Constructor.
     *
     * @param program MealProgramDialog instance
     */
    MealCancelListener(MealProgramDialog2 program)
    {
        dialog = program;
    }

    /**
     * Hide dialog box
     * 
     * @param e Event description
     */
    @Override
	public final void actionPerformed(ActionEvent e)
    {
        // Hides rather than disposes, so the dialog can be shown again.
        dialog.setVisible(false);
    }
}
