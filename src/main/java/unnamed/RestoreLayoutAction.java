package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * "Restore Default Table Layout" menu item: the saved column order and widths are cleared, so the
 * restore falls back to the default layout.
 */
final class RestoreLayoutAction implements ActionListener
{
	private MealProgramDialog owner;
	
	RestoreLayoutAction(MealProgramDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		// Both saved lists must be cleared before the restore, or restoreColumnLayout would
		// reapply the saved layout instead of the default.
		owner.userSettings.userPrefs.mealTotalCalories.clear();
		owner.userSettings.userPrefs.mealTotalWidths.clear();
		owner.restoreColumnLayout();
	}
}
