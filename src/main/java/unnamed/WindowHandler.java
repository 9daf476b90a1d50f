/*
 * Runs MealProgramDialog.closeDialog when the window is asked to close, and runs the owner's
 * restoreColumnLayout each time the window is activated.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowHandler extends WindowAdapter
{
	private MealProgramDialog owner;
	
	WindowHandler(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void windowClosing(WindowEvent e) { MealProgramDialog.closeDialog(owner); }
	
	public final void windowActivated(WindowEvent e) { owner.restoreColumnLayout(); }
}
