/*
 * Relays an action event to the owning EditListDialog's moveItemUp, without reading the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class YesAction implements ActionListener
{
	private EditListDialog owner;
	
	YesAction(EditListDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		owner.moveItemUp();
	}
}
