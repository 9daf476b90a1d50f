/*
 * Relays an action event to the static EditListDialog.addItem with the stored owner, without
 * reading the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveAction implements ActionListener
{
	private EditListDialog owner;
	
	SaveAction(EditListDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		EditListDialog.addItem(owner);
	}
}
