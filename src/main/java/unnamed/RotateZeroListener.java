/*
 * Sets the selected image's rotation back to 0 degrees through the panel's rotate.
 */
package unnamed;

final class RotateZeroListener implements java.awt.event.ActionListener {
	private PhotoPanel owner;
	
	RotateZeroListener(PhotoPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent e) {
		owner.rotate(0);
	}
}
