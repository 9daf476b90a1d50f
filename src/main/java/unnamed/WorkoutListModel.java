/*
 * List model that reads its size and elements from the insert-workout dialog's items vector on
 * every call, rather than holding a copy of its own.
 */
package unnamed;

import javax.swing.AbstractListModel;

/**
 * List model for the item list
 */
final class WorkoutListModel extends AbstractListModel {
	private InsertWorkoutDialog dialog;
	
	WorkoutListModel(InsertWorkoutDialog dialog) {
		this.dialog = dialog;
	}
	
	public final int getSize() {
		return dialog.items.size();
	}
	
	public final Object getElementAt(int index) {
		return dialog.items.elementAt(index);
	}
}
