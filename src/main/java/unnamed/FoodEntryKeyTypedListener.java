/*
 * On each key-typed event, asks FoodEntryPanel2 to start its update timer for the panel given to
 * the constructor.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class FoodEntryKeyTypedListener extends KeyAdapter {

	private FoodEntryPanel2 window = null;

	FoodEntryKeyTypedListener(FoodEntryPanel2 window) {

		super();
		this.window = window;
	}

	@Override
	public final void keyTyped(KeyEvent event) {

		FoodEntryPanel2.startUpdateTimer(this.window);
	}
}
