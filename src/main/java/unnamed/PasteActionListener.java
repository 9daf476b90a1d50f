/*
 * Menu action for the paste popup entry: calls the owning dialog's paste hook, which does nothing
 * in the base class.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PasteActionListener implements ActionListener
{
	private FolderTreeDialog owner;

	PasteActionListener(FolderTreeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		owner.paste();
	}
}
