package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the program name on focus and clears the selection when focus leaves.
 */
final class NameFieldFocusListener extends FocusAdapter
{
	private MealProgramDialog owner;
	
	NameFieldFocusListener(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void focusGained(FocusEvent e) { MealProgramDialog.selectAllText(e); }
	
	/**
	 * Also fires on temporary focus loss, such as a menu opening, so clearTextSelection runs then
	 * too.
	 */
	public final void focusLost(FocusEvent e) { MealProgramDialog.clearTextSelection(e); }
}
