/*
 * Copies the clicked item into the EditListDialog's edit field on a click, and hands both press
 * and release events to the owner's showPopupMenu.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseHandler extends MouseAdapter
{
	private EditListDialog owner;
	
	MouseHandler(EditListDialog owner)
	{
		this.owner = owner;
	}
	
	public final void mouseClicked(MouseEvent e) { EditListDialog.copySelectedItemToEditField(owner, e); }
	
	public final void mousePressed(MouseEvent e) { owner.showPopupMenu(e); }
	
	public final void mouseReleased(MouseEvent e) { owner.showPopupMenu(e); }
}
