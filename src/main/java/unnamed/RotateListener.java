/*
 * Advances the owning panel's rotationIndex, wrapping from 3 back to 0, and calls rotate with that
 * entry of rotations, so successive clicks starting from 0 give 90, 180, 270, then 0.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RotateListener implements ActionListener {
	
	private ImageEditPanel owner;
	
	RotateListener(ImageEditPanel _owner) { owner = _owner; }
	
	public final void actionPerformed(ActionEvent e) {
	    owner.rotationIndex++;
	    if (owner.rotationIndex > 3)
		owner.rotationIndex = 0;
	    owner.rotate(owner.rotations[owner.rotationIndex]);
	}
}
