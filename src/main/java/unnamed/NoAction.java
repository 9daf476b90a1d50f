/*
 * Relays an action event to the owning EditListDialog's moveItemDown and ignores the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoAction implements ActionListener
{
	private EditListDialog owner;
	
	NoAction(EditListDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		owner.moveItemDown();
	}
}
