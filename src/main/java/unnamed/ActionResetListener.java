package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button handler that hands the owning frame to its static modifyItem hook.
 */
final class ActionResetListener implements ActionListener
{
	private LinkManagerFrame owner;

	ActionResetListener(LinkManagerFrame owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		LinkManagerFrame
			.modifyItem(this.owner);
	}
}
