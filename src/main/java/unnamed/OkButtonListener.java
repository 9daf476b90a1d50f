/*
 * Checks the route name when OK is pressed: a blank name brings up a message and leaves the insert
 * dialog open, otherwise confirmed is set before the dialog is hidden.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Handler for the ok button

final class OkButtonListener implements ActionListener {
	
	private RouteInsertDialog dialog;
	
	OkButtonListener(RouteInsertDialog dialog) {
		
		this.dialog = dialog;
		
	}

	public final void actionPerformed(ActionEvent event) {
		
		// Trimming first makes a name made only of spaces count as blank.
		if(dialog.getName().trim().equals("")) {
				
			ConfirmationDialog invalidRouteDialog = new ConfirmationDialog(dialog.owner, "Message", false, "<html><b>You must enter a valid route name.</b></html>");
				
			invalidRouteDialog.setVisible(true);
			
		} else {
			
			dialog.confirmed = true;
			dialog.setVisible(false);

		}
	}
}
