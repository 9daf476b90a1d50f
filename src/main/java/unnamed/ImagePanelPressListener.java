/*
 * Sends mouse presses and releases to showPopup, which opens the context menu on a popup trigger,
 * and sends clicks to selectAt.
 */
package unnamed;

import java.awt.event.MouseAdapter;

final class ImagePanelPressListener extends MouseAdapter {
	private PhotoPanel owner;

	ImagePanelPressListener(PhotoPanel owner) {
		this.owner = owner;
	}

	public final void mousePressed(java.awt.event.MouseEvent e) {
		owner.showPopup(e);
	}
	
	public final void mouseReleased(java.awt.event.MouseEvent e) {
		owner.showPopup(e);
	}
		
	public final void mouseClicked(java.awt.event.MouseEvent e) {
		owner.selectAt(e);
	}
}
