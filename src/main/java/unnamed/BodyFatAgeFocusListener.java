package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Sends focus gain and loss to static BodyFatDialog methods with only the event, never the owner.
 */
final class BodyFatAgeFocusListener extends FocusAdapter
{
	private BodyFatDialog owner;

	BodyFatAgeFocusListener(BodyFatDialog _owner)
	{owner = _owner;}//constructor

	/**
	* invoked when the watched component gains focus.
	*/
	public final void focusGained(FocusEvent e) {
		BodyFatDialog.selectAllOnFocus(e);
	}

	/**
	* invoked when the watched component loses focus.
	*/
	public final void focusLost(FocusEvent e) {
		// Also fires on a temporary loss, such as switching to another window, not only when focus
		// moves to another field.
		BodyFatDialog.clearSelectionOnFocus(e);
	}
}
