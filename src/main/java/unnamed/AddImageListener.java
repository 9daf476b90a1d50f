/*
 * Passes the menu action to the panel's addImage, which runs the add-image dialog.
 */
package unnamed;

final class AddImageListener implements java.awt.event.ActionListener {
	private PhotoPanel owner;
	
	AddImageListener(PhotoPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent e) {
		owner.addImage();
	}
}
