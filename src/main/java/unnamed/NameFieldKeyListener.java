package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Updates the Add button on every key typed in the program name.
 */
final class NameFieldKeyListener extends KeyAdapter
{
	private MealProgramDialog owner;
	
	NameFieldKeyListener(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	/**
	 * Text changed without a keystroke, such as by setText, does not reach updateAddButton.
	 */
	public final void keyTyped(KeyEvent e) { owner.updateAddButton(); }
}
