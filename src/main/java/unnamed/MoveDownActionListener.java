/*
 * Menu action that calls the owning dialog's moveDown, which swaps the selection with the sibling
 * after it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MoveDownActionListener implements ActionListener
{
	private FolderTreeDialog owner;

	MoveDownActionListener(FolderTreeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		owner.moveDown();
	}
}
