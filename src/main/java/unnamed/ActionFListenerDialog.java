/*
 * Forwards each action event it receives to the owning LinkManagerFrame's printList method; the
 * event itself is never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionFListenerDialog implements ActionListener
{
	private LinkManagerFrame owner;

	ActionFListenerDialog(LinkManagerFrame owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		this.owner.printList();
	}
}
