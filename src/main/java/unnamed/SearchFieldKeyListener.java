package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Runs a search on every keystroke.
 */
final class SearchFieldKeyListener extends KeyAdapter {
	private FoodSearchPanel panel = null;

	/**
	 * Constructor.
	 */
	SearchFieldKeyListener(FoodSearchPanel p) {
		panel = p;
	}

	/*
	 * Search.
	 */
	public final void keyReleased(KeyEvent evt) {
		// Runs on key release, so the field already holds the new text. Every keystroke, including
		// arrow keys, runs a full search.
		panel.runSearch();
	}
}
