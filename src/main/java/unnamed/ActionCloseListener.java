package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button handler that hands the owning frame to its static deleteItem hook.
 */
final class ActionCloseListener implements ActionListener
{
	private LinkManagerFrame owner;

	ActionCloseListener(LinkManagerFrame owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		LinkManagerFrame
			.deleteItem(this.owner);
	}
}
