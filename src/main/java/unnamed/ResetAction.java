/*
 * Relays an action event to the owning EditListDialog's deleteSelectedItem, ignoring the event's
 * source and command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetAction implements ActionListener
{
	private EditListDialog owner;
	
	ResetAction(EditListDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		owner.deleteSelectedItem();
	}
}
