/*
 * Hides the route insert dialog on Cancel and leaves its confirmed flag alone, so a dialog closed
 * this way still reports false.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Handler for the cancel button

final class CancelButtonListener implements ActionListener {

	private RouteInsertDialog dialog;
	
	CancelButtonListener(RouteInsertDialog dialog) {
		
		this.dialog = dialog;
		
	}
	
	public final void actionPerformed(ActionEvent event) {
		
		dialog.setVisible(false);
		
	}
}
