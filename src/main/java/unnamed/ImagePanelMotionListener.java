/*
 * Tracks which image label is under the mouse. On each move it finds the label containing the
 * pointer, highlights it, gives the previous selection a white border again and stores the new
 * index in the panel's selectedIndex. When the pointer is over no label, the selection is dropped
 * unless it equals hoverIndex, the index pinned by a click in selectAt.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.MouseMotionAdapter;
import java.util.Enumeration;

import javax.swing.border.LineBorder;

final class ImagePanelMotionListener extends MouseMotionAdapter {
	private PhotoPanel owner;

	ImagePanelMotionListener(PhotoPanel owner) {
		this.owner = owner;
	}

	public final void mouseMoved(java.awt.event.MouseEvent e) {
		int i = 0;
		boolean flag = false;

		if (owner.images != null) {
			Enumeration en = owner.images.elements();
			while (en.hasMoreElements()) {
				ImageEntry entry = (ImageEntry) en.nextElement();
				if (entry != null) {
					if (entry.label != null) {
						if (entry.label.getBounds().contains(e.getPoint())) {
							flag = true;
							// Moving within the label that is already selected changes nothing.
							if (i != owner.selectedIndex) {
								entry.label.setBorder(new LineBorder(owner.highlightColor, owner.hoverBorderWidth));
								if (owner.selectedIndex >= 0) {
									((ImageEntry) owner.images.elementAt(owner.selectedIndex)).label.setBorder(new LineBorder(Color.white, owner.borderWidth));
								}
								owner.selectedIndex = i;
								break;
							}
						}
					}
				}
				// i counts every element, null ones included, so it stays an index into images.
				i++;
			}

			if (!flag) {
				if (owner.selectedIndex >= 0) {
					if (owner.selectedIndex != owner.hoverIndex) {
						((ImageEntry) owner.images.elementAt(owner.selectedIndex)).label.setBorder(new LineBorder(Color.white, owner.borderWidth));
						owner.selectedIndex = -1;
					}
				}
			}
		}
	}
}
