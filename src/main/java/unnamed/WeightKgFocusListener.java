package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Routes focus changes to static BmrCalculatorDialog methods selectFieldText and deselectFieldText, passing
 * only the event, never the owner.
 */
final class WeightKgFocusListener extends FocusAdapter
{
	private BmrCalculatorDialog owner;

	WeightKgFocusListener(BmrCalculatorDialog _owner)
	{owner = _owner;}//constructor

	/**
	* invoked when the watched component gains focus.
	*/
	public final void focusGained(FocusEvent e) {
		BmrCalculatorDialog.selectFieldText(e);
	}

	/**
	* invoked when the watched component loses focus.
	*/
	public final void focusLost(FocusEvent e) {
		BmrCalculatorDialog.deselectFieldText(e);
	}
}
