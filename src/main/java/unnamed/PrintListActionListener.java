/*
 * Menu action for the print-list popup entry: calls the owning dialog's printList hook, which is
 * empty in the base class.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintListActionListener implements ActionListener
{
	private FolderTreeDialog owner;

	PrintListActionListener(FolderTreeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		owner.printList();
	}
}
