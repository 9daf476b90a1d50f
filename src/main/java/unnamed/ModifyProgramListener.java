package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Modify button: stores the edits over the selected workout program.
 */
final class ModifyProgramListener implements ActionListener
{
	private WorkoutProgramDialog owner;
	
	ModifyProgramListener(WorkoutProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		// Runs once per button action; the program overwritten is whichever the dialog has
		// selected at that moment.
		WorkoutProgramDialog.modifySelectedProgram(owner);
	}
}
