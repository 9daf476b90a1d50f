/*
 * Removes the selected image once the user confirms, then clears the selection, redraws the panel
 * and marks the journal tabs dirty.
 */
package unnamed;

final class DeleteImageListener implements java.awt.event.ActionListener {
	private PhotoPanel owner;
	
	DeleteImageListener(PhotoPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent e) {
		if (owner.selectedIndex >= 0) {
			ConfirmDialog dialog = new ConfirmDialog(owner.document, "Remove Image", "<html><b>Are you sure you want to remove the selected image?</b></html>");
			dialog.setVisible(true);
			// Only a result of 1 removes the image; any other answer leaves the list as it is.
			if (dialog.result == 1) {
				ImageEntry selImage = (ImageEntry) owner.images.elementAt(owner.selectedIndex);
				if (selImage != null) {
					owner.images.removeElementAt(owner.selectedIndex);
					// The removed position may no longer exist, so the selection is dropped.
					owner.selectedIndex = -1;
					owner.refresh();
					owner.document.journalTabs.markDirty();
				}
			}
		}
	}
}
