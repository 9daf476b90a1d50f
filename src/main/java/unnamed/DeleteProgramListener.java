package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delete button: deletes the selected workout program after confirmation.
 */
final class DeleteProgramListener implements ActionListener
{
	private WorkoutProgramDialog owner;
	
	DeleteProgramListener(WorkoutProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		// The event is ignored; the owning dialog is passed to its static handler.
		WorkoutProgramDialog.deleteProgram(owner);
	}
}
