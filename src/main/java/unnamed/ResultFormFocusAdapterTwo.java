package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Identical in behaviour to ResultFormFocusAdapter and also forwards to the static handlers.
 */
final class ResultFormFocusAdapterTwo extends FocusAdapter {

	private final ResultForm owner;

	ResultFormFocusAdapterTwo(ResultForm r) {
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
