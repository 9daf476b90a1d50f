/*
 * Sets the selected image's rotation to 270 degrees through the panel's rotate.
 */
package unnamed;

final class RotateTwoSeventyListener implements java.awt.event.ActionListener {
	private PhotoPanel owner;
	
	RotateTwoSeventyListener(PhotoPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent e) {
		owner.rotate(270);
	}
}
