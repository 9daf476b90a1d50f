/*
 * Prints a preview of the selected image's drawn thumbnail; does nothing when no image is
 * selected.
 */
package unnamed;

final class PrintImageListener implements java.awt.event.ActionListener {
	private PhotoPanel owner;
	
	PrintImageListener(PhotoPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent e) {
		if (owner.selectedIndex >= 0) {
			PrintJobRunner.printComponent(owner.getSelectedPreview(), false, false);
		}
	}
}
