/*
 * Shows a confirmation dialog over the panel's document and, once setVisible returns, empties the
 * owning panel's photos and calls journalChanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearPhotosListener implements ActionListener {
    
    private ImageEditPanel owner;
    
    ClearPhotosListener(ImageEditPanel _owner) { owner = _owner; }
    
    public final void actionPerformed(ActionEvent e) {
	ConfirmDialog dlg = new ConfirmDialog(owner.document, "Remove Photo",
		"<html><b>Are you sure you want to remove all the photos for "
		+ "this day?</b></html>");
	dlg.setVisible(true);
	// Only a result of 1 counts as confirmation; any other result leaves the photos and the
	// panel's cleared flag untouched.
	if (dlg.result == 1) {
	    owner.cleared = false;
	    owner.clear();
	    owner.journalChanged();
	}
    }
}
