/*
 * Routes each action event to the owning tree dialog's confirmDelete, which asks the user before
 * removing the selected node.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteActionListener2 implements ActionListener
{
	private FolderTreeDialog owner;

	DeleteActionListener2(FolderTreeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		owner.confirmDelete();
	}
}
