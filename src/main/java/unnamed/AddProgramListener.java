package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Add button: adds the edited workout program to the list.
 */
final class AddProgramListener implements ActionListener
{
	private WorkoutProgramDialog owner;
	
	AddProgramListener(WorkoutProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		// Only the owning dialog reaches the static addProgram; the event is ignored.
		WorkoutProgramDialog.addProgram(owner);
	}
}
