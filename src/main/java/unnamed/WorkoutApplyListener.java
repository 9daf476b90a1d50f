package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Inserts the selected workout program and keeps the dialog open for more.
 */
final class WorkoutApplyListener implements ActionListener
{
    /** Parent dialog */
    private WorkoutProgramDialog2 dialog = null;

    /**
     * Constructor.
     *
     * @param m Workout dialog instance
     */
    WorkoutApplyListener(WorkoutProgramDialog2 m)
    {
        dialog = m;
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
        dialog.controller.insertWorkoutProgram(dialog.getSelectedWorkout(),
                                      dialog.replaceCheckBox.isSelected());
    }
}
