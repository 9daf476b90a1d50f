package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hides the dialog without inserting anything.
 */
final class WorkoutCancelListener implements ActionListener
{
    /** Parent dialog */
    private WorkoutProgramDialog2 dialog = null;

    /**
     * Constructor.
     *
     * @param m Workout dialog instance
     */
    WorkoutCancelListener(WorkoutProgramDialog2 m)
    {
        dialog = m;
    }

    /**
     * Hide dialog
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
