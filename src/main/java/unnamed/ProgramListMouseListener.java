package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Entering the program list offers to save unsaved edits before another program is selected.
 */
final class ProgramListMouseListener extends MouseAdapter
{
	private MealProgramDialog owner;
	
	ProgramListMouseListener(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	/**
	 * Fires when the pointer merely enters the list, before any click or selection change.
	 */
	public final void mouseEntered(MouseEvent e) { MealProgramDialog.checkUnsavedChanges(owner); }
}
