/*
 * Relays an action event to the owning EditListDialog's moveItemDown, ignoring the event's source
 * and command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseAction implements ActionListener
{
	private EditListDialog owner;
	
	CloseAction(EditListDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		owner.moveItemDown();
	}
}
