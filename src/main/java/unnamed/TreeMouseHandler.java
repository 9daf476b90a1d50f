/*
 * Passes mouse presses and releases to the dialog's showPopup, which opens the menu only for the
 * event this platform marks as the popup trigger.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TreeMouseHandler extends MouseAdapter
{
	private FolderTreeDialog owner;

	TreeMouseHandler(FolderTreeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void mousePressed(MouseEvent e)
	{
		owner.tree.getRowForLocation(e.getX(), e.getY());
		owner.tree.getPathForLocation(e.getX(), e.getY());
		owner.showPopup(e);
	}

	@Override
	public final void mouseReleased(MouseEvent e)
	{
		owner.showPopup(e);
	}

	@Override
	public final void mouseEntered(MouseEvent e)
	{
		super.mouseEntered(e);

		owner.allowsPopup();
	}
}
