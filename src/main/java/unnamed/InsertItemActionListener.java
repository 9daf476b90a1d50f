/*
 * Menu action for the insert-item popup entry: calls the owning dialog's insertNew hook with
 * false, which the base class leaves empty.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InsertItemActionListener implements ActionListener
{
	private FolderTreeDialog owner;

	InsertItemActionListener(FolderTreeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		owner.insertNew(false);
	}
}
