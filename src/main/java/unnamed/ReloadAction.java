/*
 * Relays an action event to the owning MealProgramDialog's openInputWizard, without inspecting the
 * event object.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadAction implements ActionListener
{
	private MealProgramDialog owner;
	
	ReloadAction(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		owner.openInputWizard();
	}
}
