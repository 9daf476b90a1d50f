/*
 * Selects a field's text when the field gains focus and deselects it when focus leaves, through
 * the form's static handlers. The stored owner is never read.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ResultFormFocusAdapterTwo extends FocusAdapter {

	private final CardioWorkoutForm owner;

	ResultFormFocusAdapterTwo(CardioWorkoutForm r) {
		owner = r;
	}
	
    @Override
	public final void focusGained(FocusEvent e) {
        CardioWorkoutForm.selectFieldText(e);
    }

    @Override
	public final void focusLost(FocusEvent e) {
        CardioWorkoutForm.deselectFieldText(e);
    }
}
