/*
 * Relays an action event to the owning EditListDialog's saveAndClose, without inspecting the event
 * object.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportAction implements ActionListener
{
	private EditListDialog owner;
	
	ExportAction(EditListDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		owner.saveAndClose();
	}
}
