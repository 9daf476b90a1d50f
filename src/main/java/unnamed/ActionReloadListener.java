package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button handler that hands the owning frame to its static viewLink hook.
 */
final class ActionReloadListener implements ActionListener
{
	private LinkManagerFrame owner;

	ActionReloadListener(LinkManagerFrame owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		LinkManagerFrame
			.viewLink(this.owner);
	}
}
