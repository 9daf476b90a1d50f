package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Despite the name, pastes rows.
 */
final class SkipAction implements ActionListener
{
	private MealProgramDialog owner;
	
	SkipAction(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		owner.pasteRows();
	}
}
