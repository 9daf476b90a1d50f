package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus changes to CardioWorkoutForm's static handlers; the owner field is not used here.
 */
final class ResultFormFocusAdapter extends FocusAdapter {

	private final CardioWorkoutForm owner;

	ResultFormFocusAdapter(CardioWorkoutForm r) {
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
