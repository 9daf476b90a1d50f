/*
 * Sets the selected image's rotation to 180 degrees through the panel's rotate.
 */
package unnamed;

final class RotateOneEightyListener implements java.awt.event.ActionListener {
	private PhotoPanel owner;
	
	RotateOneEightyListener(PhotoPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent e) {
		owner.rotate(180);
	}
}
