/*
 * Focus listener for a WorkoutInputDialog field that forwards focus-gained events to the static
 * fieldFocusGained and focus-lost events to fieldFocusLost.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class WorkoutInputFocusRelay2 extends FocusAdapter
{
	WorkoutInputFocusRelay2(WorkoutInputDialog dialog)
	{
		this.dialog=dialog;
	}
	public final void focusGained(FocusEvent e) {WorkoutInputDialog.fieldFocusGained(e);}
	public final void focusLost(FocusEvent e) {WorkoutInputDialog.fieldFocusLost(e);}
	private WorkoutInputDialog dialog;
}
