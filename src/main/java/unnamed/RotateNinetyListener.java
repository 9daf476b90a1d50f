/*
 * Sets the selected image's rotation to 90 degrees through the panel's rotate.
 */
package unnamed;

final class RotateNinetyListener implements java.awt.event.ActionListener {
	private PhotoPanel owner;
	
	RotateNinetyListener(PhotoPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent e) {
		owner.rotate(90);
	}
}
