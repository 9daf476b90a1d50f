/*
 * Forwards focus-gained and focus-lost events to static handlers on FoodEntryPanel2, passing the
 * raw event so those handlers can act on its source component.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FoodEntryFocusListenerCopy4 extends FocusAdapter {

	private FoodEntryPanel2 window = null;

	FoodEntryFocusListenerCopy4(FoodEntryPanel2 window) {

		super();
		this.window = window;
	}

	@Override
	public final void focusGained(FocusEvent event) {

		FoodEntryPanel2.onFieldFocusGained(event);
	}

	@Override
	public final void focusLost(FocusEvent event) {

		FoodEntryPanel2.onFieldFocusLost(event);
	}

}
