package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Opens the selected match when the list is clicked.
 */
final class MatchListMouseListener extends MouseAdapter {
	private FoodSearchPanel panel = null;

	/**
	 * Constructor.
	 */
	MatchListMouseListener(FoodSearchPanel p) {
		panel = p;
	}

	/*
	 * Schedule off mouse-down handling.
	 */
	public final void mousePressed(MouseEvent e) {
		try {
			// Deferring the task lets the press update the list selection before the task reads
			// it.
			SwingUtilities.invokeLater(panel.searchTask);
		} catch (Exception xcp) {
		}
	}
}
