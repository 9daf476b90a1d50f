/*
 * Menu action for the insert-folder popup entry: calls the owning dialog's insertNew hook with
 * true, which the base class leaves empty.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InsertFolderActionListener implements ActionListener
{
	private FolderTreeDialog owner;

	InsertFolderActionListener(FolderTreeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		owner.insertNew(true);
	}
}
