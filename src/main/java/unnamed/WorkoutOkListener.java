package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Inserts the selected workout program and then hides the dialog.
 */
final class WorkoutOkListener implements ActionListener
{
    /** Parent dialog */
    private WorkoutProgramDialog2 dialog = null;

    /**
     * Constructor.
     *
     * @param m Workout dialog instance
     */
    WorkoutOkListener(WorkoutProgramDialog2 m)
    {
        dialog = m;
    }

    /**
     * Insert the selected program and hide the dialog.
     * 
     * @param e Event description
     */
    @Override
	public final void actionPerformed(ActionEvent e)
    {
        // Insert runs before hiding, so a failing insert leaves the dialog visible.
        dialog.controller.insertWorkoutProgram(dialog.getSelectedWorkout(),
                                      dialog.replaceCheckBox.isSelected());
        dialog.setVisible(false);
    }
}
