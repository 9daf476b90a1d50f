package unnamed;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Tells the meal tab that its table changed, so the day is marked changed and the totals follow.
 */
final class MealTableChangeListener implements TableModelListener {
	private MealTab owner;

	MealTableChangeListener(MealTab owner) {
		this.owner = owner;
	}

	@Override
	public final void tableChanged(TableModelEvent e) {
		// Every model event is passed on whatever its rows or type; the tab ignores them while
		// loading.
		owner.tableChanged();
	}
}
