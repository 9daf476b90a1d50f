/*
 * Relays an action event to the owning EditListDialog's moveItemUp and ignores the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkAction implements ActionListener
{
	private EditListDialog owner;
	
	OkAction(EditListDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		owner.moveItemUp();
	}
}
