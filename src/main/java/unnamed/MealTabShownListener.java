package unnamed;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

/**
 * Keeps View > Meal-Tab Tools Window in step with the meal tab: offered while the tab shows and
 * its tools window is closed (the tools window itself turns it off while it shows).
 */
final class MealTabShownListener implements HierarchyListener {
	private MealTab owner;

	MealTabShownListener(MealTab owner) {
		this.owner = owner;
	}

	@Override
	public final void hierarchyChanged(HierarchyEvent e) {
		// Only changes in showing matter; other hierarchy changes are ignored.
		if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0) {
			owner.updateToolsMenu();
		}
	}
}
