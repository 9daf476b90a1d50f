/*
 * Menu action for the print-item popup entry: calls the owning dialog's printItem hook, which is
 * empty in the base class.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintItemActionListener implements ActionListener
{
	private FolderTreeDialog owner;

	PrintItemActionListener(FolderTreeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		owner.printItem();
	}
}
