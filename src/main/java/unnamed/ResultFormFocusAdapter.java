package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus changes to ResultForm's static handlers; the owner field is not used here.
 */
final class ResultFormFocusAdapter extends FocusAdapter {

	private final ResultForm owner;

	ResultFormFocusAdapter(ResultForm r) {
		owner = r;
	}
	
    @Override
	public final void focusGained(FocusEvent e) {
        ResultForm.handleFocusGained(e);
    }

    @Override
	public final void focusLost(FocusEvent e) {
        ResultForm.handleFocusLost(e);
    }
}
