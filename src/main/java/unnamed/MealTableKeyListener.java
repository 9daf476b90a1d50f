package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Passes key presses in the meal table to the dialog's keyboard shortcuts.
 */
final class MealTableKeyListener extends KeyAdapter
{
	private MealProgramDialog owner;
	
	MealTableKeyListener(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	/**
	 * keyPressed rather than keyTyped, so arrows, Delete and other non-character keys reach the
	 * dialog too.
	 */
	public final void keyPressed(KeyEvent e) { MealProgramDialog.handleTableKey(owner, e); }
}
