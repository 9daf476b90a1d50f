/*
 * Relays an action event to the owning EditListDialog's deleteSelectedItem, without inspecting the
 * event object.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelAction implements ActionListener
{
	private EditListDialog owner;
	
	CancelAction(EditListDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		owner.deleteSelectedItem();
	}
}
