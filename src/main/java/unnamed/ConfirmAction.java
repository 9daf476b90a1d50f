/*
 * Relays an action event to the owning EditListDialog's modifySelectedItem, without reading the
 * event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConfirmAction implements ActionListener
{
	private EditListDialog owner;
	
	ConfirmAction(EditListDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		owner.modifySelectedItem();
	}
}
