package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Add Exercises button: opens the exercise editor, then reloads the table combo boxes.
 */
final class AddExercisesListener implements ActionListener
{
	private WorkoutProgramDialog owner;
	
	AddExercisesListener(WorkoutProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		// The event is dropped; the static editExercises gets only the owning dialog.
		WorkoutProgramDialog.editExercises(owner);
	}
}
