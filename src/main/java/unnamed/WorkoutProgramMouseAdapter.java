/*
 * Reacts to presses on the workout program list by enabling OK and Apply once a non-empty name is
 * selected; on a press with a click count above one it also calls insertWorkoutProgram, which
 * receives null if nothing is selected.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class WorkoutProgramMouseAdapter extends MouseAdapter
{
    /** Parent dialog */
    private WorkoutProgramDialog2 dialog = null;

    WorkoutProgramMouseAdapter(WorkoutProgramDialog2 d)
    {
        dialog = d;
    }

    /**
     * Listener method.
     *
     * @param e Mouse event description
     */
    @Override
	public final void mousePressed(MouseEvent e)
    {
        String value = (String) dialog.programList.getSelectedValue();
       
        if (value != null && value.compareTo("") != 0)
        {
            dialog.okButton.setEnabled(true);
            dialog.applyButton.setEnabled(true);
        }
        
        if (e.getClickCount() > 1) 
        {
            dialog.controller.insertWorkoutProgram(dialog.getSelectedWorkout(),
                                          dialog.replaceCheckBox.isSelected());
        }
    }
}
