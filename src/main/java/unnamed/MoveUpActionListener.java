/*
 * Menu action that calls the owning dialog's moveUp, which swaps the selection with the sibling
 * before it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MoveUpActionListener implements ActionListener
{
	private FolderTreeDialog owner;

	MoveUpActionListener(FolderTreeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		owner.moveUp();
	}
}
